/*
 * Subscribing user with an id, a name and a publicly readable avatar.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

class SubscribeUserEntity : Serializable {
    private var userId: String? = null
    private var userName: String? = null
    var avatar: String? = null
}
