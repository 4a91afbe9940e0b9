/*
 * Styled label on a SKU: text, text colour and background colour.
 */
package com.gartetro.keep.data.model.pay

class OrderSkuTagEntity {

    private var text: String? = null

    private var textColor: String? = null

    private var backgroundColor: String? = null
}
