/*
 * Response reporting the after-sale status of one order item: order number, return order number,
 * SKU id and an int status code. Outer equality includes the superclass fields through callSuper,
 * while the nested payload compares only its own four fields.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString
@Getter
public class AfterSalesStatusEntity extends CommonResponse {

    private DataEntity data;

    @EqualsAndHashCode
    @ToString
    @Getter
    public static class DataEntity {

        private String orderNo;
        private String returnOrderNo;
        private String skuId;
        private int status;
    }
}
