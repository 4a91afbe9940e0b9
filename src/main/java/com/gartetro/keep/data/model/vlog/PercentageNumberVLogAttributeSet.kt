/*
 * Attribute set typed for percentage numbers, with Int as its third type and a target size that
 * starts at 0.
 */
package com.gartetro.keep.data.model.vlog

class PercentageNumberVLogAttributeSet : VLogAttributeSet<String, PercentageNumber, Int>() {
    private var targetSize = 0
}
