/*
 * Share callback response extending CommonResponse, whose payload carries one toast message
 * string.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

public class ShareCallbackEntity extends CommonResponse {


    private DataEntity data;

    public static class DataEntity {


        private String toastMsg;
    }

}
