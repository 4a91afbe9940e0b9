/*
 * Bundles a list of outdoor sound items with an alert level, a live flag, and optional start and
 * completion Runnables.
 */
package com.gartetro.keep.data.model.outdoor.audio

class OutdoorSoundList {

    /**
     * "0" 不告警，1半圈+整圈+疲劳度，2 整圈+疲劳度，3仅疲劳度
     */
    var level = 0
    var isLiveSoundList = false

    var soundList: List<String>? = null
    var runOnPreparedStart: Runnable? = null
    var runOnComplete: Runnable? = null
}
