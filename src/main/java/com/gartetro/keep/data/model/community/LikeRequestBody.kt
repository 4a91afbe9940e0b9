/*
 * Like request whose count defaults to 1 and whose resource id has a preset default; it compares
 * by value.
 */
package com.gartetro.keep.data.model.community

class LikeRequestBody(
    private val count: Int = 1,
    private val resourceId: String? = "like_001"
) {
    /**
     * Two bodies are equal only when both count and resourceId match, and a null id equals only
     * another null id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikeRequestBody) return false

        if (count != other.count) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    /**
     * For example, count 1 with a null id gives 31*1+0 = 31.
     */
    override fun hashCode(): Int {
        var result = count
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LikeRequestBody(count=$count, resourceId=$resourceId)"
    }

}
