/*
 * Guide status made of a current speed, 0 by default, and a status string.
 */
package com.gartetro.keep.data.model.walkman

class WalkmanNewGuideStatusEntity {
    private var currentSpeed: Float = 0.toFloat()
    private var status: String? = null
}
