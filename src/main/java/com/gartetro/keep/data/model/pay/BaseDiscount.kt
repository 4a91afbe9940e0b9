/*
 * Base for entities that carry an integer discount and an afterDiscount string.
 */
package com.gartetro.keep.data.model.pay

import com.google.gson.annotations.Expose

open class BaseDiscount(private val discount: Int = 0) {

    /**
     * Gson skips this field only when it is built with excludeFieldsWithoutExposeAnnotation.
     */
    @Expose(serialize = false, deserialize = false)
    private var afterDiscount: String? = null
}
