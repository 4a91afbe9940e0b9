/*
 * Holds the get, put and delete sets of DataField and compares them by content, not by field
 * order. equals requires two-way containment for each set separately, so moving a field from get
 * to put breaks equality. hashCode combines the three set hashes, so equal instances hash alike.
 */
package protocol.codec

import app.workout.model.DataField

class ResourcesData(
    val get: Set<DataField> = setOf(),
    val put: Set<DataField> = setOf(),
    val delete: Set<DataField> = setOf(),
) {
    override fun equals(other: Any?): Boolean {
        return other is ResourcesData &&
            get.containsAll(other.get) && other.get.containsAll(get) &&
            put.containsAll(other.put) && other.put.containsAll(put) &&
            delete.containsAll(other.delete) && other.delete.containsAll(delete)
    }
    override fun hashCode(): Int {
        return 31 * (31 * get.hashCode() + put.hashCode()) + delete.hashCode()
    }
    override fun toString(): String {
        return "ResourcesData(get=$get, put=$put, delete=$delete)"
    }
}
