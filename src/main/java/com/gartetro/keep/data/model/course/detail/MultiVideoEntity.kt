/*
 * Maps string keys to video variants; defaultSize is kept as a separate string.
 */
package com.gartetro.keep.data.model.course.detail

class MultiVideoEntity {

    val defaultSize: String? = null

    val videoMap: Map<String, VideoEntity>? = null
}
