/*
 * Extends AfterSaleApplyUploadData with three String fields: exchangeDesc, itemId and
 * originalSkuId.
 */
package com.gartetro.keep.data.model.store;

public class UploadExchangeGoodsData extends AfterSaleApplyUploadData {
    private String exchangeDesc;
    private String itemId;
    private String originalSkuId;
}
