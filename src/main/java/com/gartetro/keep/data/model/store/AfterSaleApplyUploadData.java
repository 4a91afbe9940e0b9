/*
 * After-sale request data: order number, SKU id, image list, and a quantity held as a string.
 */
package com.gartetro.keep.data.model.store;

import java.util.List;

public class AfterSaleApplyUploadData {

    private String orderNo;
    private String skuId;
    private List<String> imgList;
    private String quantity;
}
