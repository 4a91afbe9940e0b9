/*
 * Attribute set whose keyframe values are strings, with Double for its other two type parameters;
 * it is open so that rotation can extend it.
 */
package com.gartetro.keep.data.model.vlog

open class FloatVLogAttributeSet : VLogAttributeSet<String, Double, Double>()
