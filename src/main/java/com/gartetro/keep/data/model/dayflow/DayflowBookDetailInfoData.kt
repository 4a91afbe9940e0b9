/*
 * Groups a dayflow book with a user, a time value, a relation code, a book count and squad info,
 * and gives the group value-based equality. equals compares all six fields in declaration order.
 * hashCode folds the same six fields with the factor 31, so any two instances that are equal also
 * hash alike.
 */
package com.gartetro.keep.data.model.dayflow

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.settings.UserEntity

class DayflowBookDetailInfoData(
        @SerializedName("book")
        private val dayflow: DayflowBookModel?,
        private val user: UserEntity?,
        private val currentTimeMillis: Long,
        private val relation: Int,
        private val bookCount: Int,
        private val squadInfo: DayflowSquadEntity?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DayflowBookDetailInfoData) {
            return false
        }
        if (this.dayflow != other.dayflow) {
            return false
        }
        if (this.user != other.user) {
            return false
        }
        if (this.currentTimeMillis != other.currentTimeMillis) {
            return false
        }
        if (this.relation != other.relation) {
            return false
        }
        if (this.bookCount != other.bookCount) {
            return false
        }
        if (this.squadInfo != other.squadInfo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null reference adds 0, so an instance whose references are all null and whose numbers
        // are all zero hashes to 0.
        var result = dayflow?.hashCode() ?: 0
        result = result * 31 + (user?.hashCode() ?: 0)
        // Long.hashCode XORs the upper and lower 32 bits, so values beyond Int range still change
        // the result.
        result = result * 31 + currentTimeMillis.hashCode()
        result = result * 31 + relation
        result = result * 31 + bookCount
        result = result * 31 + (squadInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DayflowBookDetailInfoData(dayflow=$dayflow, user=$user, currentTimeMillis=$currentTimeMillis, relation=$relation, bookCount=$bookCount, squadInfo=$squadInfo)"
    }
}
