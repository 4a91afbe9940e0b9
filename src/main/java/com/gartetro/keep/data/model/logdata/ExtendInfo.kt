/*
 * Serializable; playerInfos has a private setter, puncheurInfo is fully mutable.
 */
package com.gartetro.keep.data.model.logdata

import java.io.Serializable

class ExtendInfo : Serializable {
    var playerInfos: List<PlayerInfo>? = null
        private set
    var puncheurInfo: PuncheurPostInfo? = null
}
