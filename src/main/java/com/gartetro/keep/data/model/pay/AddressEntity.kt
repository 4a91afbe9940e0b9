/*
 * Shipping address for an order: id, consignee, phone, address text and a show flag.
 */
package com.gartetro.keep.data.model.pay

class AddressEntity {

    private var addressId: String? = null
    private var consignee: String? = null
    private var phone: String? = null
    private var address: String? = null
    private var show: Boolean = false
}
