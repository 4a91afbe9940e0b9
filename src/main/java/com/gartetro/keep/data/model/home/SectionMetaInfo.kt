/*
 * Holds meta entries, each with a type, name, value, unit and schema, plus difficulty dimensions
 * that carry integer scores.
 */
package com.gartetro.keep.data.model.home

class SectionMetaInfo {
    val metaList: List<MetaInfo>? = null

    val difficultyDimensions: List<DifficultyDimensionsInfo>? = null

    class MetaInfo {
        val metaType: String? = null
        val name: String? = null
        val value: String? = null
        val unitDesc: String? = null
        val schema: String? = null
    }

    class DifficultyDimensionsInfo {
        val type: String? = null
        val dimension: String? = null
        /**
         * The score defaults to 0 when unset.
         */
        val score: Int = 0
    }
}
