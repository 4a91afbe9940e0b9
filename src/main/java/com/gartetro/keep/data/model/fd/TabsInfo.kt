/*
 * Data class for one tab entry: type, item title and id, text, icon, background and schema.
 */
package com.gartetro.keep.data.model.fd

data class TabsInfo(
    val type: String? = null,
    val itemTitle: String? = null,
    val itemId: String? = null,
    val text: String? = null,
    val icon: String? = null,
    val background: String? = null,
    val schema: String? = null
)
