/*
 * Holds a nullable list of content type strings and the constant TYPE_VIDEO.
 */
package com.gartetro.keep.data.model.community

class EntryTypeModel(private val contentType: List<String>? = null) {

    companion object {
        const val TYPE_VIDEO = "video"
    }

}
