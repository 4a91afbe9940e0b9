/*
 * Bottom tab configuration: a list of BottomTabItemEntity items plus a defaultTab string.
 */
package com.gartetro.keep.data.model.config

class BottomTabEntity {

    private var tabs: List<BottomTabItemEntity>? = null
    private var defaultTab: String? = null
}
