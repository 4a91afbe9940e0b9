/*
 * One bottom tab item described by a tabType string and a name.
 */
package com.gartetro.keep.data.model.config

class BottomTabItemEntity {

    private var tabType: String? = null
    private var name: String? = null
}
