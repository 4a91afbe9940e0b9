/*
 * Holds one level record as nullable type, level, name and duration strings plus a numeric rate.
 */
package com.gartetro.keep.data.model.account

class LevelInfo {
    private val type: String? = null
    private val level: String? = null
    private val rate = 0.0
    private val name: String? = null
    private val duration: String? = null
}
