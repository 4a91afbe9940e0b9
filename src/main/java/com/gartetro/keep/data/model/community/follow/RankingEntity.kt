/*
 * Holds a schema string and three nullable RankingItem slots named me, next and prev, each a
 * ranking number with a user avatar.
 */
package com.gartetro.keep.data.model.community.follow

class RankingEntity {
    private var schema: String? = null
    private var me: RankingItem? = null
    private var next: RankingItem? = null
    private var prev: RankingItem? = null

    /**
     * Both nested types are internal, so code outside this module cannot name them.
     */
    internal class RankingItem {
        private var ranking: Int = 0
        private var user: RankingUser? = null
    }

    internal class RankingUser {
        private var avatar: String? = null
    }
}
