/*
 * Transform values that default to identity: unit scales, zero offsets, zero rotation and an
 * anchor of Size(0, 0).
 */
package com.gartetro.keep.data.model.vlog

import com.gartetro.keep.data.model.util.Size

class TransformAttribute(
    private val scaleX: Double = 1.0,
    private val scaleY: Double = 1.0,
    private val offsetX: Double = 0.0,
    private val offsetY: Double = 0.0,
    private val rotation: Double = 0.0,
    private val scaleAnchor: Size = Size(0, 0)
)
