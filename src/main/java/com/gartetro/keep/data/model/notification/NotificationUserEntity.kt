/*
 * Describes a user shown in notifications: id, name, avatar, creation string, verified icon URL,
 * nullable state value and schema.
 */
package com.gartetro.keep.data.model.notification

class NotificationUserEntity {
    private var userId: String? = null
    private var username: String? = null
    private var avatar: String? = null
    private var created: String? = null
    private var verifiedIconUrlWithSide: String? = null
    private var stateValue: Int? = null
    private var schema: String? = null
}
