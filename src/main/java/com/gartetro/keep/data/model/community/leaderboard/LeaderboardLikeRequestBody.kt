/*
 * Like request body made of four nullable strings: date, resourceId, rankModule and rankName.
 */
package com.gartetro.keep.data.model.community.leaderboard

class LeaderboardLikeRequestBody {
    private var date: String? = null
    private var resourceId: String? = null
    private var rankModule: String? = null
    private var rankName: String? = null

}
