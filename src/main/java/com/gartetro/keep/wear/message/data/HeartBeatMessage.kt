/*
 * Carries no data; only its CachePath path sets it apart.
 */
package com.gartetro.keep.wear.message.data

import app.cache.store.CachePath

@CachePath(path = "/wear_mobile_still_alive")
class HeartBeatMessage
