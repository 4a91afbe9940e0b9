/*
 * After-sale courier list response: CommonResponse fields plus a list of entries, each pairing a
 * courier code with its delivery name. Lombok generates accessors, and outer equality includes
 * inherited fields.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 售后快递列表
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class ReturnGoodsShipsEntity extends CommonResponse {

    /**
     * Holds the couriers as a list rather than a single object.
     */
    private List<ReturnGoodsShipsData> data;

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class ReturnGoodsShipsData {

        private String code;

        private String deliveryName;

    }

}
