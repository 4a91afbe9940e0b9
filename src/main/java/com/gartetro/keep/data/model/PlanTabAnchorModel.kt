package com.gartetro.keep.data.model

/**
 *
 * @param pointCode 点位编号
 */
open class PlanTabAnchorModel(private val pointCode: String? = null) : BaseModel()
