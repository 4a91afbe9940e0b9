/*
 * Serializable holder for one equipment name.
 */
package com.gartetro.keep.data.model.keeplive

import java.io.Serializable

/**
 * Desc: 器械
 */
class EquipmentEntity : Serializable {
    var name: String? = null
}
