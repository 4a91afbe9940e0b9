/*
 * Java-serializable bound-kit record; mac, bindStatus and kitType can be read publicly, but only
 * this class or reflection can set them.
 */
package com.gartetro.keep.data.model.walkman

import java.io.Serializable

/**
 * 智能装备信息
 *
 */

class KitBoundInfoEntity : Serializable {
    var mac: String? = null
        private set
    var bindStatus: Boolean? = null
        private set
    var kitType: String? = null
        private set
    private var sn: String? = null
}
