/*
 * Attribute set whose keyframe values and other two type parameters are all strings.
 */
package com.gartetro.keep.data.model.vlog

class StringVLogAttributeSet : VLogAttributeSet<String, String, String>()
