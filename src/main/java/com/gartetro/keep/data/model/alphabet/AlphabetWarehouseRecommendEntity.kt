/*
 * Holds a recommended alphabet term together with its official entities.
 */
package com.gartetro.keep.data.model.alphabet

class AlphabetWarehouseRecommendEntity {
    val officialEntities: List<AlphabetOfficial>? = null
    val term: AlphabetTerm? = null
}
