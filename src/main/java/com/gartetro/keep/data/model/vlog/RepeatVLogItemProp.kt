/*
 * Item props that add a background color and a max width, whose default is -1.
 */
package com.gartetro.keep.data.model.vlog

open class RepeatVLogItemProp : VLogItemProp() {

    private val maxWidth = -1

    private var bgColor: String? = null

}
