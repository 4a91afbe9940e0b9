/*
 * Holds a nullable uri string and a repeat count fixed at -1.
 */
package com.gartetro.keep.data.model.webview

class JsAudioPlayerParamsEntity {
    private var uri: String? = null
    private val repeat: Int = -1
}
