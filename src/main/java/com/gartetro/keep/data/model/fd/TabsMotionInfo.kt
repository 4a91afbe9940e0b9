/*
 * Holds one tab's type, name, icon and schema strings, all nullable.
 */
package com.gartetro.keep.data.model.fd

class TabsMotionInfo {
    val type: String? = null
    val name: String? = null
    val icon: String? = null
    val schema: String? =  null
}
