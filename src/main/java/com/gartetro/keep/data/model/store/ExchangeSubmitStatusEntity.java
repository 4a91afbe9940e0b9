/*
 * Response for an exchange submission, holding an int status and an exchange number.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

public class ExchangeSubmitStatusEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {
        private int status;
        private String exchangeNo;
    }
}
