/*
 * Java-serializable kit registration record: a user id, a creation time that defaults to 0, a kit
 * type and an id.
 */
package com.gartetro.keep.data.model.walkman

import java.io.Serializable

/**
 * walkman 注册信息
 *
 */

class KitRegisterInfoEntity : Serializable {
    private var userId: String? = null
    private var createdAt: Long = 0
    private var kitType: String? = null
    private var _id: String? = null
}
