/*
 * Describes a training effect feedback section with private feedback entries, an ads block and a
 * schema.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.ad.AdInfoEntity
import com.gartetro.keep.data.model.settings.UserEntity

class SectionEffectFeedbackInfo {
    private val trainingEffects: List<FeedBacksInfo>? = null
    val ads: AdsInfo? = null
    val schema: String? = null

    /**
     * One feedback item with text, images, an optional video and its user.
     */
    class FeedBacksInfo {
        val schema: String? = null

        val content: String? = null

        val images: List<String>? = null

        val video: String? = null

        val user: UserEntity? = null

        val subtitle: String? = null

        /**
         * Defaults to 0 when no video length is set.
         */
        val videoLength: Long = 0
    }

    /**
     * Groups ad entries with an index that defaults to 0.
     */
    class AdsInfo {
        val adGroupInfos: List<AdInfoEntity.AdInfoData>? = null
        val index: Int = 0
    }
}
