/*
 * Coach data made of four nullable strings: verifiedIcon, userId, avatar and userName.
 */
package com.gartetro.keep.data.model.course

/**
 * 超模教练
 */
class ModelEntity {
    private var verifiedIcon: String? = null
    private var userId: String? = null
    private var avatar: String? = null
    private var userName: String? = null

}
