/*
 * Configuration for one monitored page, including the API pattern and the name template.
 */
package com.gartetro.keep.pagemonitor

data class Page(
    var name: String? = null,
    val clz: String? = null,
    val home: Boolean = false,
    val api: String = "",
    val matchName: String? = null

)
