/*
 * Response wrapper that adds, to the common response fields, a payload holding a single wxacode
 * string.
 */
package com.gartetro.keep.data.model.share;

import com.gartetro.keep.data.model.common.CommonResponse;

public class MiniProgramQrCodeEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {

        private String wxacode;
    }
}
