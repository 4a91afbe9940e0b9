/*
 * Holds a children flag, false by default, and an optional HashTagOption list.
 */
package com.gartetro.keep.data.model.social

class HashTagOptionsBody {
    private var children: Boolean = false
    private var hashTagOptions: List<HashTagOption>? = null
}
