/*
 * Holds press and release coordinates plus width and height, all ints that default to zero.
 */
package com.gartetro.keep.data.model.timeline.postentry

class AdClickPositionParams {
    private var downX: Int = 0
    private var upX: Int = 0
    private var downY: Int = 0
    private var upY: Int = 0
    private var width: Int = 0
    private var height: Int = 0
}
