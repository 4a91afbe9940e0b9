/*
 * Describes a notification comment: its text, schema, state value, and the users it came from and
 * went to.
 */
package com.gartetro.keep.data.model.notification

class CommentEntity {
    private var id: String? = null
    private var content: String? = null
    private var schema: String? = null
    private var stateValue: Int = 0
    private var fromUser: NotificationUserEntity? = null
    private var toUser: NotificationUserEntity? = null
}
