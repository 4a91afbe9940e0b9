/*
 * Describes a banner ad by image, destination URL, title and description, plus a Long duration and
 * nested AdInfoData.
 */
package com.gartetro.keep.data.model.ad

class BannerAd {
    private val image: String? = null
    private val destUrl: String? = null
    private val title: String? = null
    private val desc: String? = null

    private val duration: Long = 0
    private val adInfoData: AdInfoEntity.AdInfoData? = null
}
