/*
 * Extends OrderSkuContent with a list of SKU contents and a list of SKU attribute views.
 */
package com.gartetro.keep.data.model.store;

import java.util.List;

public class ExchangeGoodsApplyData extends OrderSkuContent {
    private List<SkuContents> skus;
    private List<SkuAttrsViewContent> atts;
}
