/*
 * Leaderboard payload: header strings, two Tab lists, period items, the me entry and rankings
 * split into active and inactive lists. Each list and the me entry may be null, so readers must
 * check them before use. Tab is public while RankingItem and RankPeriodItem are internal, so only
 * Tab can be referenced from outside this module.
 */
package com.gartetro.keep.data.model.community.leaderboard

import com.gartetro.keep.data.model.settings.UserEntity

class LeaderboardDataEntity {
    private var rankName: String? = null
    private var paperwork: String? = null
    private var type: String? = null
    /**
     * types and tabs share the Tab type, each entry a name and tab string pair.
     */
    private var types: List<Tab>? = null
    private var tabs: List<Tab>? = null
    private var dateItems: List<RankPeriodItem>? = null
    private var dateRangeText: String? = null
    private var rankText: String? = null
    private var unit: String? = null
    private var me: RankingItem? = null
    private var active: List<RankingItem>? = null
    private var inactive: List<RankingItem>? = null


    /**
     * One ranking row: a position starting at 0, a UserEntity, a duration as both a string and a
     * Double, and a like state with its count.
     */
    internal class RankingItem {
        private var ranking: Int = 0
        private var user: UserEntity? = null
        private var durationStr: String? = null
        private var duration: Double = 0.toDouble()
        private var hasLiked: Boolean = false
        private var likedCount: Int = 0
        private var rankModule: String? = null
    }

    class Tab {
        private var name: String? = null
        private var tab: String? = null

    }

    internal class RankPeriodItem {
        private var dateUnit: String? = null
        private var rankName: String? = null

    }

}
