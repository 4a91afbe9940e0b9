/*
 * Gson-mapped, Serializable record of a hashtag creator's fields.
 */
package com.gartetro.keep.data.model.social.hashtag

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HashtagCreator :Serializable {

    /**
     * Gson reads the JSON key _id into id; the other fields use their own names as keys.
     */
    @SerializedName("_id")
    private var id: String? = null
    private var username: String? = null
    private var avatar: String? = null
    private var accountType: String? = null
    private var membershipSchema: String? = null
}
