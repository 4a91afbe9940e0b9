/*
 * Holds a nullable list of AdInfoData entries for a section.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.ad.AdInfoEntity

class SectionAdInfo {
    val ads: List<AdInfoEntity.AdInfoData>? = null
}
