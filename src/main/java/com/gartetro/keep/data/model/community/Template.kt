/*
 * Serializable template record with a name, url, selected and unselected icons, and the
 * isSelected, needCamera, isNothing and adapterPosition fields.
 */
package com.gartetro.keep.data.model.community

import java.io.Serializable

class Template: Serializable {
    private var name: String? = null
    private var url: String? = null
    private var selectedIcon: String? = null
    private var unselectedIcon: String? = null
    private var isSelected: Boolean = false
    private var needCamera = false
    private var isNothing: Boolean = false
    private var adapterPosition: Int = 0

    companion object {
        /**
         * Pins the serial version so templates serialized earlier still load after compatible
         * edits.
         */
        private const val serialVersionUID = 1L
    }
}
