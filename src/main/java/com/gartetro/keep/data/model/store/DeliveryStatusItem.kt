/*
 * Immutable delivery status with its description and the ReasonItem choices listed under it.
 */
package com.gartetro.keep.data.model.store

data class DeliveryStatusItem(
        val status: String? = null,
        val statusDesc: String? = null,
        val reasonList: List<ReasonItem>? = null
)
