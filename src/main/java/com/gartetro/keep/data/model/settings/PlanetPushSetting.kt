/*
 * Holds two push flags, factory_full and looted, as nullable Booleans, so null stays distinct from
 * false.
 */
package com.gartetro.keep.data.model.settings

class PlanetPushSetting {
    private var factory_full: Boolean? = null
    private var looted: Boolean? = null
}
