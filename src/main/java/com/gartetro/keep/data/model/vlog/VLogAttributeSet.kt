/*
 * Base for animated attributes: an initial value read from the JSON key "value", keyframes read
 * from "keyframeSet", and a map from any key to a pair of keyframes.
 */
package com.gartetro.keep.data.model.vlog

import com.google.gson.annotations.SerializedName

/**
 * 组件属性
 */
abstract class VLogAttributeSet<out R, out T, out M> {

    @SerializedName("value")
    private var initValue: R? = null

    @SerializedName("keyframeSet")
    private var attributes: List<Attribute<R>>? = null

    private var ranges: Map<Any, Pair<Attribute<R>, Attribute<R>>>? = null

}
