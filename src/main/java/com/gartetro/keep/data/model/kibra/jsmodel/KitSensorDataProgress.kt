/*
 * Holds private progress, status, url and password fields, while the companion supplies the status
 * strings progress and success.
 */
package com.gartetro.keep.data.model.kibra.jsmodel

class KitSensorDataProgress {
    private var progress: Float = 0.toFloat()
    private var status: String? = null
    private var url: String? = null
    private var password: String? = null

    companion object {
        const val STATUS_PROGRESS = "progress"
        const val STATUS_SUCCESS = "success"
    }
}
