/*
 * One recommended equipment item: image, description, name, a display price string and a schema
 * link.
 */
package com.gartetro.keep.data.model.course.detail

class RecommendEquipmentsEntity {

    val img: String? = null

    val desc: String? = null

    val name: String? = null

    val showPrice: String? = null

    val schema: String? = null
}
