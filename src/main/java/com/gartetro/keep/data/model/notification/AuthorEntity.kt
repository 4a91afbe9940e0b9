/*
 * Holds a notification author's user id, name and avatar, all nullable.
 */
package com.gartetro.keep.data.model.notification

class AuthorEntity {
    private var userId: String? = null
    private var username: String? = null
    private var avatar: String? = null
}
