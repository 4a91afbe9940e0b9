/*
 * Response wrapper extending CommonResponse whose payload holds a tab, text and schema string plus
 * a redPointRemind flag.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

public class StoreRedPointEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {
        private String tab;
        private String text;
        private String schema;
        private boolean redPointRemind;


    }
}
