/*
 * Pairs a title with a nullable list of TabsMotionInfo entries.
 */
package com.gartetro.keep.data.model.fd

class RecommendMotionInfo {
    val title: String? = null
    val tabs: List<TabsMotionInfo>? = null
}
