/*
 * One pioneer user: id, name, avatar, and in-training and liked flags that start as false.
 */
package com.gartetro.keep.data.model.course.detail

class PioneerUserInfo {

    val id: String? = null

    val username: String? = null

    val avatar: String? = null

    val inTraining: Boolean = false

    val liked: Boolean = false
}
