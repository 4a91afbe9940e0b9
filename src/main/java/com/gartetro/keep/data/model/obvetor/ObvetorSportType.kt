/*
 * Holds a source, text, training log id and an optional list of sources, with value-based equals,
 * hashCode and toString over all four fields. Three fields are lateinit, so each of these methods
 * throws UninitializedPropertyAccessException if source, text or trainingLogId is read before it
 * is set.
 */
package com.gartetro.keep.data.model.obvetor

class ObvetorSportType {
    private lateinit var source: Source
    private lateinit var text: String
    private lateinit var trainingLogId: String
    private var typeList: List<Source>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObvetorSportType) return false

        // Source does not override equals, so source and typeList elements compare by reference,
        // and two separately built but identical Source objects do not match.
        if (source != other.source) return false
        if (text != other.text) return false
        if (trainingLogId != other.trainingLogId) return false
        if (typeList != other.typeList) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the field hashes with multiplier 31, and a null typeList adds 0, which agrees
        // with equals treating two null lists as equal.
        var result = source.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + trainingLogId.hashCode()
        result = 31 * result + (typeList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ObvetorSportType(source=$source, text=$text, trainingLogId=$trainingLogId, typeList=$typeList)"
    }

    class Source {
        private var icon: String? = null
        private var text: String? = null
        private var type: String? = null
    }
}
