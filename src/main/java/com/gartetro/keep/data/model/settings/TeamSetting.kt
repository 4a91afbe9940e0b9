/*
 * Holds a single allowMatch flag as a nullable Boolean, so null stays distinct from false.
 */
package com.gartetro.keep.data.model.settings

class TeamSetting {

    private var allowMatch: Boolean? = null
}
