/*
 * Wraps a typed data payload with text, an ok flag, an error code and an error message; every
 * public setter is private, so outside code can only read them.
 */
package com.gartetro.keep.data.model.base

open class KeepResponse<T> {
    var text: String? = null
        private set

    var data: T? = null
        private set

    var ok: Boolean = false
        private set

    var errorCode: Int = 0
        private set

    private var version: String? = null

    var errorMessage: String = ""
        private set

}
