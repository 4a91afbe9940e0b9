/*
 * Wraps one HomeTypeDataEntity as the place section's promotion data, null when absent.
 */
package com.gartetro.keep.data.model.home

class SectionRecommendPlaceInfo {
    var popularizeAds: HomeTypeDataEntity? = null
}
