/*
 * Describes one entrance tile with text, a schema, a type and an image URL.
 */
package com.gartetro.keep.data.model.refactor.course

class EntranceCell {
    private val name: String? = null
    private val description: String? = null
    private val schema: String? = null
    private val type: String? = null
    private val imgUrl: String? = null
}
