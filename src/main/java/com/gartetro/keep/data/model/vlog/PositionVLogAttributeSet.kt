/*
 * Attribute set for positions with Size as its third type, plus a nullable target size and current
 * size.
 */
package com.gartetro.keep.data.model.vlog

import com.gartetro.keep.data.model.util.Size

class PositionVLogAttributeSet : VLogAttributeSet<String, VLogPosition, Size>() {
    private var targetSize: Size? = null
    private var size: Size? = null
}
