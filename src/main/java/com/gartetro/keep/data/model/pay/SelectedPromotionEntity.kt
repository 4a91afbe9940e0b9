package com.gartetro.keep.data.model.pay

/**
 * A promotion the user picked for an order.
 */
class SelectedPromotionEntity
