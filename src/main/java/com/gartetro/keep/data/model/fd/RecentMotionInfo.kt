/*
 * Data class grouping a type and title with a nullable list of TabsInfo.
 */
package com.gartetro.keep.data.model.fd

data class RecentMotionInfo(
    val type: String? = null,
    val title: String? = null,
    val tabs: List<TabsInfo>? = null
)
