/*
 * Exposes supported devices; the heart rate switch and guide types are private.
 */
package com.gartetro.keep.data.model.home

class SectionKitEquipmentInfo {
    private val heartRateSwitch: Boolean = false

    private val guideTypes: List<String>? = null

    val supportDevices: List<String>? = null

}
