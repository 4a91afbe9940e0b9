/*
 * Models an order-submit response whose data gives the new orderNo, a zero flag and a CaloriePay
 * block defined in CommonPayInfoEntity.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.store.CommonPayInfoEntity;

public class GluttonOrderSubmitEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {

        private String orderNo;
        private boolean zero;
        private CommonPayInfoEntity.CaloriePay cpay;
    }
}
