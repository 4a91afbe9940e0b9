/*
 * Holds a month label and its unit as nullable strings.
 */
package com.gartetro.keep.data.model.vlog

class VLogTitle {
    private val month: String? = null

    private val unit: String? = null
}
