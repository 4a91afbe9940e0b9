/*
 * Response carrying a title and content pair in its data block, with no accessors declared at
 * either level.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

public class GoodsArrivalAppointEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {
        private String title;
        private String content;
    }
}
