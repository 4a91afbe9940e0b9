package com.gartetro.keep.data.model.keeplive

/**
 * Type "equipment" must stay equal to IxbeVexDetailSectionType.EQUIPMENT.
 */
class IxbeVexDetailEquipmentSectionEntity :
    IxbeVexDetailSectionEntity<IxbeVexDetailEquipmentEntity>("equipment")
