/*
 * Wraps the number of recommended users found through contacts and through Weibo.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RecommendFriendsInfo extends CommonResponse{

    private DataBean data;

    /**
     * Returns 0 when data is absent, so callers need no null check.
     */
    public int getNewContactUserCount() {
        return data != null ? data.contactRecUserNum : 0;
    }

    /**
     * Uses the same null rule as the contact count.
     */
    public int getNewWeiboUserCount() {
        return data != null ? data.weiboRecUserNum : 0;
    }

    @Data
    public static class DataBean{
        private int contactRecUserNum;
        private int weiboRecUserNum;
    }
}
