/*
 * Holds a nullable list of AlphabetWarehouseFollowEntity items.
 */
package com.gartetro.keep.data.model.alphabet

class AlphabetWarehouseFollowData {
    private val followTerms: List<AlphabetWarehouseFollowEntity>? = null
}
