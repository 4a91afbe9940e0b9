package com.gartetro.keep.wear.message.data

import app.cache.store.CachePath

/**
 * 唤起训练
 */
@CachePath(path = "/mobile_launch_train_activity")
class MobileLaunchTrainMessage
