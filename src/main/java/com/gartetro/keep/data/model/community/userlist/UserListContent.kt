/*
 * Paged user list holding users, a total count starting at 0 and a nullable lastId.
 */
package com.gartetro.keep.data.model.community.userlist

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.settings.UserEntity

/**
 * The field target puts Gson's annotation on the backing field, so users is filled from either the
 * users or the likers key.
 */
class UserListContent(
        @field:SerializedName(value = "users", alternate = ["likers"])
        private var users: List<UserEntity>? = null,
        private var total: Int = 0,
        private var lastId: String? = null
)
