/*
 * Response wrapper whose payload carries only an address id, on top of the common response fields.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

public class AddressAddEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {

        private String addressId;
    }
}
