/*
 * Float attribute set used for rotation, and it adds nothing to its parent.
 */
package com.gartetro.keep.data.model.vlog

class RotationVLogAttributeSet : FloatVLogAttributeSet()
