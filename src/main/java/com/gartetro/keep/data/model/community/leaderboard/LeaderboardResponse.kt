/*
 * Response wrapper holding one nullable LeaderboardDataEntity next to the CommonResponse fields.
 */
package com.gartetro.keep.data.model.community.leaderboard

import com.gartetro.keep.data.model.common.CommonResponse

class LeaderboardResponse : CommonResponse() {
    private var data: LeaderboardDataEntity? = null
}
