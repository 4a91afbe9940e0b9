/*
 * Serializable holder of a boolean status defaulting to false plus three nullable strings.
 */
package com.gartetro.keep.data.model.keloton

import java.io.Serializable

class KtPuncheurBindStatus : Serializable {
    var status: Boolean = false
    var sn: String? = null
    var text: String? = null
    var schema: String? = null
}
