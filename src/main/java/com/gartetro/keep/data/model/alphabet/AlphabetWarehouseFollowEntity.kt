/*
 * Pairs an AlphabetTerm with a pagination id string.
 */
package com.gartetro.keep.data.model.alphabet

class AlphabetWarehouseFollowEntity {
    private val term: AlphabetTerm? = null
    private val paginationId: String? = null
}
