/*
 * Holds a marathon description, a live count and two route and group flags. It compares, hashes
 * and prints by all four fields, so two instances with the same values are equal and hash alike.
 * The equals and hashCode methods must keep the same field set; a field used in one but not the
 * other would break hash-based collections.
 */
package com.gartetro.keep.data.persistence.model

class OutdoorSurpriseInfo(
    private var marathonDesc: String? = null,
    private var liveCount: Int = 0,
    private var hasRouteMaster: Boolean = false,
    private var hasGroupRetro: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutdoorSurpriseInfo) return false

        // A null marathonDesc equals only another null, because Kotlin's != on nullable strings is
        // null-safe.
        if (marathonDesc != other.marathonDesc) return false
        if (liveCount != other.liveCount) return false
        if (hasRouteMaster != other.hasRouteMaster) return false
        if (hasGroupRetro != other.hasGroupRetro) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: a null description, liveCount 2, hasRouteMaster true and hasGroupRetro false
        // give 0, then 31*0+2=2, then 31*2+1=63, then 31*63+0=1953.
        var result = marathonDesc?.hashCode() ?: 0
        result = 31 * result + liveCount
        result = 31 * result + if (hasRouteMaster) 1 else 0
        result = 31 * result + if (hasGroupRetro) 1 else 0
        return result
    }

    override fun toString(): String {
        return "OutdoorSurpriseInfo(marathonDesc=$marathonDesc, liveCount=$liveCount, hasRouteMaster=$hasRouteMaster, hasGroupRetro=$hasGroupRetro)"
    }
}
