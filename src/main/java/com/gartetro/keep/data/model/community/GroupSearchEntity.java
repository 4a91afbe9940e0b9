/*
 * Holds a page of group search results, with a scroll cursor and a total count.
 */
package com.gartetro.keep.data.model.community;

import android.text.TextUtils;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GroupSearchEntity extends CommonResponse {

    private String errorMsg;
    private String msg;
    private String scrollId;
    private int totalCount;
    private List<DataEntity> data;

    @Data
    public static class DataEntity {

        private String id;
        private String _id;
        private String groupName;
        private String avatar;
        private int memberCount;

        /**
         * Prefers _id and falls back to id when _id is null or empty, so _id "" with id "g1"
         * returns "g1".
         */
        public String get_id() {
            return TextUtils.isEmpty(_id) ? id : _id;
        }
    }
}
