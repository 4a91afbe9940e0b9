/*
 * Ads section: a position index and the ad group entries to show.
 */
package com.gartetro.keep.data.model.course.detail

import com.gartetro.keep.data.model.ad.AdInfoEntity

/**
 * @description: 广告   "ads" type的section
 */
class CourseSectionAdsEntity : BaseSectionDetailEntity() {

     val index: Int = 0

     val adGroupInfos: List<AdInfoEntity.AdInfoData>? = null
}
