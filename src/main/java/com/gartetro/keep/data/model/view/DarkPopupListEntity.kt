/*
 * Plain holder for one popup list entry's name, icon and schema strings, each null until set.
 */
package com.gartetro.keep.data.model.view

class DarkPopupListEntity {

    private var name: String? = null
    private var icon: String? = null
    private var schema: String? = null

}
