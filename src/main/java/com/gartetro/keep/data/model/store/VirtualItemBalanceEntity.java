/*
 * Response type extending CommonResponse that wraps a DataEntity holding balance, product id,
 * price and rechargeSchema values.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

public class VirtualItemBalanceEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        private int balance;
        private int productId;
        private int productPrice;
        private String rechargeSchema;
    }
}
