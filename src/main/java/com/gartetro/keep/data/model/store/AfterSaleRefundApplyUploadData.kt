/*
 * Extends AfterSaleApplyUploadData with refund amount, delivery status, reason, reason type and
 * item id, all nullable strings.
 */
package com.gartetro.keep.data.model.store

class AfterSaleRefundApplyUploadData : AfterSaleApplyUploadData() {
    var refundAmount: String? = null
    var deliveryStatus: String? = null
    var reason: String? = null
    var reasonType: String? = null
    var itemId: String? = null
}
