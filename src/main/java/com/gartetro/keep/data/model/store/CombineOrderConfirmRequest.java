/*
 * Request body for confirming a combined order, with accountType preset to 102 and tradeFrom
 * preset to 1.
 */
package com.gartetro.keep.data.model.store;

import java.util.List;

public class CombineOrderConfirmRequest {
    private int accountType = 102;
    private int payType;
    private String multiSetMealCode;
    private List<CombineSkuItem> itemList;
    private int tradeFrom = 1;
}
