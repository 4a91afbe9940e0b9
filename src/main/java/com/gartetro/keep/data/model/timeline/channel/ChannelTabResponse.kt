/*
 * Wraps the channel tab payload. Gson fills data, whose DataEntity holds the tabs and the id of
 * the default tab. Both classes compare by value, so two responses are equal when their tab lists
 * match element by element through ChannelTab.equals and their default ids match.
 */
package com.gartetro.keep.data.model.timeline.channel

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.common.CommonResponse

class ChannelTabResponse : CommonResponse() {

    var data: DataEntity? = null

    class DataEntity {

        var channelTabs: MutableList<ChannelTab>? = null

        /**
         * The JSON key spells Channeltab with a lowercase t, and this annotation lets the
         * camel-case field receive it.
         */
        @SerializedName("defaultChanneltabId")
        var defaultChannelTabId: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataEntity) return false

            if (channelTabs != other.channelTabs) return false
            if (defaultChannelTabId != other.defaultChannelTabId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = channelTabs?.hashCode() ?: 0
            result = 31 * result + (defaultChannelTabId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DataEntity(channelTabs=$channelTabs, defaultChannelTabId=$defaultChannelTabId)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelTabResponse) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null data hashes to 0, which keeps this consistent with equals, where two responses
        // with null data are equal.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ChannelTabResponse(data=$data)"
    }
}
