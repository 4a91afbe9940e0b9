/*
 * Response holding a nullable list of ChallengeInfo records, each with a challenge id, type, start
 * and end times, user status, distance and user id.
 */
package com.gartetro.keep.data.model.challenge

import com.gartetro.keep.data.model.common.CommonResponse

class JoinedChallengeEntity : CommonResponse() {

    private var data: List<ChallengeInfo>? = null

    /**
     * Both times default to 0, while a missing distance stays null rather than 0.
     */
    class ChallengeInfo {
        private var challengeId: String? = null
        private var type: String? = null
        private var challengeStartTime: Long = 0
        private var challengeEndTime: Long = 0
        private var userStatus: String? = null
        private var distance: Double? = null
        private var userId: String? = null

    }
}
