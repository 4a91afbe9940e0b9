/*
 * Equipment section payload holding a nullable list of equipment entries.
 */
package com.gartetro.keep.data.model.keeplive

class IxbeVexDetailEquipmentEntity : BaseDetailSectionEntity() {
    private var equipments: List<EquipmentEntity>? = null
}
