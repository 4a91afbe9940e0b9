/*
 * Groups predictive search items under one block type and text; every parameter has a default, so
 * Kotlin also emits a parameterless constructor.
 */
package com.gartetro.keep.data.model.search

import com.gartetro.keep.data.model.BaseModel

class PredictiveSearchEntity(
    private val items: MutableList<PredictiveSearchModel>? = null,
    private val blockType: String? = null,
    private val text: String? = null,
) : BaseModel()
