/*
 * Response describing an invitation for a shop, with its id, the home and detail badge pictures
 * and a target link.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;

public class GluttonInviteEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        /**
         * shopId:地址id
         * homePic:入驻标识图片
         * detailPic:详情入驻标识图片
         * target:跳转地址
         */
        private String shopId;
        private String homePic;
        private String detailPic;
        private String target;
    }
}
