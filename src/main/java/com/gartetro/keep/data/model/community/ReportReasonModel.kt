/*
 * Serializable set of report reason lists, one each for entry, user_message, comment, user and
 * group message. Gson reads each list under its field name, so user_message matches that key
 * exactly as spelled, while tcGroupMessage uses the key given in its annotation. Each ReasonItem
 * carries an id, name, types and simplified and traditional Chinese text. Both classes compare,
 * hash and print by value over all their fields.
 */
package com.gartetro.keep.data.model.community

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReportReasonModel : Serializable {

    private var entry: List<ReasonItem>? = null
    private var user_message: List<ReasonItem>? = null
    private var comment: List<ReasonItem>? = null
    private var user: List<ReasonItem>? = null

    /**
     * Only this annotation decides the JSON key, so renaming the field does not change it.
     */
    @SerializedName("TC_GroupMessage")
    private var tcGroupMessage: List<ReasonItem>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportReasonModel) return false

        // Lists compare element by element through ReasonItem.equals.
        if (entry != other.entry) return false
        if (user_message != other.user_message) return false
        if (comment != other.comment) return false
        if (user != other.user) return false
        if (tcGroupMessage != other.tcGroupMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Null lists hash to 0 through Kotlin's nullable hashCode. For example, entry hashing to 1
        // with the rest null gives 1, 31, 961, 29791 and then 923521.
        var result = entry.hashCode()
        result = 31 * result + user_message.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + tcGroupMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportReasonModel(entry=$entry, user_message=$user_message, comment=$comment, user=$user, tcGroupMessage=$tcGroupMessage)"
    }

    class ReasonItem : Serializable {
        private var id: String? = null
        private var name: String? = null
        private var types: List<String>? = null
        private var simplifiedChinese: String? = null
        private var traditionalChinese: String? = null

        /**
         * Checks types first, then simplifiedChinese, name, id and traditionalChinese; this order
         * does not change the outcome.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReasonItem) return false

            if (types != other.types) return false
            if (simplifiedChinese != other.simplifiedChinese) return false
            if (name != other.name) return false
            if (id != other.id) return false
            if (traditionalChinese != other.traditionalChinese) return false

            return true
        }

        /**
         * Uses the same five fields as equals, so equal items hash alike, and each null field adds
         * 0.
         */
        override fun hashCode(): Int {
            var result = types.hashCode()
            result = 31 * result + simplifiedChinese.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + traditionalChinese.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReasonItem(types=$types, simplifiedChinese=$simplifiedChinese, name=$name, id=$id, traditionalChinese=$traditionalChinese)"
        }


    }
}
