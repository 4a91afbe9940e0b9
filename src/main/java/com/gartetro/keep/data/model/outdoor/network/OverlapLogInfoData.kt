/*
 * Holds overlap log entries and an optional doubtful-tips string.
 */
package com.gartetro.keep.data.model.outdoor.network

import com.gartetro.keep.data.model.logdata.OverlapLogEntity

class OverlapLogInfoData {
    var overlapLogInfos: List<OverlapLogEntity>? = null
    var doubtfulTips: String? = null
}
