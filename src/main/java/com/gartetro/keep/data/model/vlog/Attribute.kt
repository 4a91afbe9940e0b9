/*
 * One keyframe: a time, a value of type R and an optional interpolator name, converted to and from
 * JSON by AttributeTypeAdapter.
 */
package com.gartetro.keep.data.model.vlog

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(AttributeTypeAdapter::class)
class Attribute<out R>(
    val time: Long,
    val value: R,
    private val interpolator: String?
)
