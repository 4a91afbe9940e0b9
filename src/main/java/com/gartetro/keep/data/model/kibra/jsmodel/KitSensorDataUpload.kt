/*
 * Holds private result, type and start fields, with RESULT_SUCCESS naming the success result
 * string.
 */
package com.gartetro.keep.data.model.kibra.jsmodel

class KitSensorDataUpload {
    private var result: String? = null
    private var type: Long = 0
    private var start: Boolean = false

    companion object {
        const val RESULT_SUCCESS = "success"
    }
}
