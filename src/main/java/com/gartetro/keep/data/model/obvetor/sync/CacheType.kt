/*
 * Cache kinds with private cooldown minutes of 30, 5, 1, then 0.
 */
package com.gartetro.keep.data.model.obvetor.sync

enum class CacheType (private val cooldownMinutes: Int){
    SLEEP(30),
    HEARTRATE(5),
    STEP(1),
    WORKOUT(0),
    SWIM_WORKOUT(0),
    FIRMWARE_EVENT(0);
}
