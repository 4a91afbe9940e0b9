/*
 * An immutable equipment record with an _id and a name, each defaulting to an empty string.
 */
package com.gartetro.keep.data.model.suit

class EquipmentEntity(
        val _id: String = "",
        val name: String = ""
)
