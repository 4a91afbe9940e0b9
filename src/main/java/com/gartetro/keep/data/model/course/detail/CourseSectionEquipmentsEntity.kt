/*
 * Equipment section: a facility description, a name and a list of recommended equipment items.
 */
package com.gartetro.keep.data.model.course.detail

/**
 * @description: 配套装备   "equipment" type的section
 */
class CourseSectionEquipmentsEntity : BaseSectionDetailEntity() {

     val facilityDescription: String? = null

     private val name: String? = null

     val recommendEquipments: List<RecommendEquipmentsEntity>? = null
}
