package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * model class that contains info of online emotions as the gif format is too large
 *
 */
public class OnlineEmotionsEntity extends CommonResponse {
    private DataEntity data;

    /**
     * version and url stay plain strings; nothing here parses or checks them.
     */
    public static class DataEntity {
        private String version;
        private String url;
    }
}
