package com.gartetro.keep.data.model.outdoor.heart

/**
 * The kind of heart rate source a device is.
 */
enum class HeartRateType {
    OBVETOR
}
