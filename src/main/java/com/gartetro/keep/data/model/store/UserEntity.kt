/*
 * Review author model with id, name, avatar, verified icon id and a nullable prime flag.
 */
package com.gartetro.keep.data.model.store

class UserEntity {
    var userId: String? = null
    var authorName: String? = null
    var authorAvatar: String? = null
    var verifiedIconResourceId: String? = null
    var prime: Boolean? = null
}
