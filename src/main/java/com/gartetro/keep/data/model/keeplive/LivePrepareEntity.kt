/*
 * Nullable text fields covering introduce, applyPeople, tabooPeople, trainEffectInfo,
 * bodyReaction, trainPrepare and cancelInfo; IxbeVexDetailDesEntity uses it as its detail.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

/**
 * 直播课详情也要这个
 */
class LivePrepareEntity : Serializable {
    var introduce: String? = null
    var applyPeople: String? = null
    var tabooPeople: String? = null
    var trainEffectInfo: String? = null
    var bodyReaction: String? = null
    var trainPrepare: String? = null
    private var cancelInfo: String? = null
}
