/*
 * Holds data sent for a physical test: id, heart rate, countdown, flags and submit type.
 */
package com.gartetro.keep.data.model.physical

class PhysicalSubmitData {
    private var physicalId: String? = null
    private var max: Boolean = false
    private var heartRate: Int = 0
    private var countDownTime: Int = 0
    private var cameraHeart: Boolean = false
    private var submitType: String? = null
}
