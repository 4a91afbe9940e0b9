/*
 * Holds an optional list of check info entries.
 */
package com.gartetro.keep.data.model.social.check

class CheckInfoList {
    private val checkInfos: MutableList<CheckInfo>? = null
}
