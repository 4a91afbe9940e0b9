/*
 * Response carrying a page of recommended users as CommunityRecommendContent in kols, with a
 * lastId cursor, all nested under data.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RecommendUserList extends CommonResponse {

    private DataBean data;

    @Data
    public static class DataBean {
        private List<CommunityRecommendContent> kols;
        private String lastId;
    }

}
