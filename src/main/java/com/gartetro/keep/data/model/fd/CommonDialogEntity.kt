/*
 * Describes one dialog: its business type, subtype, id, event link, material type and url, and
 * whether it may show.
 */
package com.gartetro.keep.data.model.fd

class CommonDialogEntity {
    val bizType: Int = 0

    val subtype: String? = null

    val id: Int = 0

    val eventUrl: String? = null

    val materialType: Int = 0

    val materialUrl: String? = null

    /**
     * 是否可显示，true 可显示，false 不可显示
     */
    val canShow: Boolean = false
}
