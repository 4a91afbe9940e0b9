package com.gartetro.keep.wear.message.data

import app.cache.store.CachePath

/**
 * 唤起户外运动
 */
@CachePath(path = "/mobile_launch_outdoor_activity")
class MobileLaunchOutdoorMessage
