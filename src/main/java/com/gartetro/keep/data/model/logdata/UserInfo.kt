package com.gartetro.keep.data.model.logdata

/**
 * Mutable user summary; relation defaults to 0, and isGas is a nullable Boolean, so null means it
 * was never set.
 */
class UserInfo {

    var userId: String? = null

    var relation: Int = 0

    var username: String? = null

    var avatar: String? = null

    var isGas: Boolean? = null

    var text: String? = null
}
