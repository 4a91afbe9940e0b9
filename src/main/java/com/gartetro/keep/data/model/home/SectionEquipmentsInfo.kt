/*
 * Holds an equipment name; its facility description is private.
 */
package com.gartetro.keep.data.model.home

class SectionEquipmentsInfo {
    val name: String? = null
    private val facilityDescription: String? = null
}
