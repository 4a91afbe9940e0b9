/*
 * Immutable record of a name, hashTagId and hashTagName, all nullable. equals, hashCode and
 * toString are all built from exactly these three values, so two options with the same three
 * values are interchangeable as set members or map keys.
 */
package com.gartetro.keep.data.model.social

class HashTagOption(private val name: String? = null,
                    private val hashTagId: String? = null,
                    private val hashTagName: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HashTagOption) return false

        if (name != other.name) return false
        if (hashTagId != other.hashTagId) return false
        if (hashTagName != other.hashTagName) return false

        return true
    }

    /**
     * Nulls hash as 0. With all three null the result is 0. With only hashTagId set to "a" (hash
     * 97), the result goes 0, then 31*0+97 = 97, then 31*97+0 = 3007.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (hashTagId?.hashCode() ?: 0)
        result = 31 * result + (hashTagName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HashTagOption(name=$name, hashTagId=$hashTagId, hashTagName=$hashTagName)"
    }
}
