/*
 * Online people data: a count and a nullable list of users, each with an id and an avatar.
 */
package com.gartetro.keep.data.model.keeplive

class PeopleOnlineEntity {
    var count: Int = 0
    private var users: List<PeopleOnlineUserInfo>? = null

    class PeopleOnlineUserInfo {
        private var userId: String? = null
        private var avatar: String? = null
    }
}
