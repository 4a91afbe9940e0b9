/*
 * Lists pioneer users with their in-training and liked flags, plus counts of users who finished
 * and users still training.
 */
package com.gartetro.keep.data.model.home

class SectionPioneerInfo {
    class PioneerUserInfo {
        var id: String? = null
        var username: String? = null
        var avatar: String? = null
        var inTraining = false
        var liked = false
    }

    var pioneerList: List<PioneerUserInfo>? = null
    var finishCount = 0
    var trainingUserCount = 0
}
