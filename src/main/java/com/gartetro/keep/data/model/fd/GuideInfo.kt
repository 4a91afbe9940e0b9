/*
 * Holds nullable guide text, greeting and background strings.
 */
package com.gartetro.keep.data.model.fd

class GuideInfo {
    val text: String? = null
    val greetings: String? = null
    val background: String? = null
}
