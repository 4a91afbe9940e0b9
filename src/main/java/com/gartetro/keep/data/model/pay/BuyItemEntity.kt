/*
 * One group of order items sharing a business type, with a description, icon, display style and
 * SKU list.
 */
package com.gartetro.keep.data.model.pay

class BuyItemEntity {

    private var bizType: Int = 0
    private var bizTypeDesc: String? = null //商品类型描述
    private var icon: String? = null //商品左侧icon
    private var style: Int = 0 //商品展示风格（1. 竖向，2. 横向)
    private var items: List<CommonOrderSkuEntity>? = null
}
