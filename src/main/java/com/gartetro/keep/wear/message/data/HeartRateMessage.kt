/*
 * Mutable heart rate value with a name, tied to its own CachePath path.
 */
package com.gartetro.keep.wear.message.data

import app.cache.store.CachePath

/**
 * 心率更新
 */
@CachePath(path = "/mobile_receive_heartrate")
class HeartRateMessage(
  var heartrate: Int,
  var name: String
) {
  override fun toString(): String {
    return "HeartRateMessage(heartrate=$heartrate, name='$name')"
  }
}
