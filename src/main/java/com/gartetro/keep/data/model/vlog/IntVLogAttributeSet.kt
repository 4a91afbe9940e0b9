/*
 * Attribute set with Int for all three type parameters, so its keyframe values are Int.
 */
package com.gartetro.keep.data.model.vlog

class IntVLogAttributeSet : VLogAttributeSet<Int, Int, Int>()
