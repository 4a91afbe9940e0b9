/*
 * Describes one plan topic (id, name, description, picture, recPicture and schema) as a BaseModel
 * subtype.
 */
package com.gartetro.keep.data.model.refactor.course

import com.gartetro.keep.data.model.BaseModel

class PlanTopic : BaseModel() {
    private val id: String? = null
    private val name: String? = null
    private val description: String? = null
    private val picture: String? = null
    private val recPicture: String? = null
    private val schema: String? = null
}
