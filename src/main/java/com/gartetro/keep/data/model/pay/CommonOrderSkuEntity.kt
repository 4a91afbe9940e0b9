/*
 * One SKU line on an order: product and SKU ids, name, price string, quantity, picture, type, sale
 * tags, tag and hint lists, and attributes. The attrStr and afterConvertPrice display strings
 * carry Expose flags. Gson skips them only when built with excludeFieldsWithoutExposeAnnotation.
 */
package com.gartetro.keep.data.model.pay

import com.google.gson.annotations.Expose
import com.gartetro.keep.data.model.store.SaleTagEntity

class CommonOrderSkuEntity {

    private var productId: String? = null
    private var skuId: Int = 0
    private var name: String? = null
    private var price: String? = null
    private var qty: Int = 0
    private var skuPic: String? = null
    private var skuType: Int = 0
    private var salesTags: SaleTagEntity? = null
    private var tags: List<OrderSkuTagEntity>? = null
    private var hints: List<OrderSkuTagEntity>? = null

    // for new version attributes
    private var attributes: List<String>? = null

    @Expose(serialize = false, deserialize = false)
    private var attrStr: String? = null

    // for add calculated value
    @Expose(serialize = false, deserialize = false)
    private var afterConvertPrice: String? = null
}
