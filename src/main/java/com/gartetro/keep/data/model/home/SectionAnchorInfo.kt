/*
 * Lists anchor points, each with a code and a name.
 */
package com.gartetro.keep.data.model.home

class SectionAnchorInfo {
    val anchorPoint: List<AnchorInfo>? = null

    class AnchorInfo {
        val code: String? = null
        val name: String? = null
    }
}
