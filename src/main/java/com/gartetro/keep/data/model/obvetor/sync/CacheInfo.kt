/*
 * Serializable cache record with a nullable type and key, two Long timestamps defaulting to 0, and
 * an uploaded flag; toString prints the key in quotes.
 */
package com.gartetro.keep.data.model.obvetor.sync

import java.io.Serializable

class CacheInfo : Serializable {
    var type : CacheType? = null
    var key: String? = null
    var time: Long = 0
    var fetchTime: Long = 0
    var uploaded: Boolean = false

    override fun toString(): String {
        return "CacheInfo(type=$type, key='$key', time=$time, fetchTime=$fetchTime, uploaded=$uploaded)"
    }
}
