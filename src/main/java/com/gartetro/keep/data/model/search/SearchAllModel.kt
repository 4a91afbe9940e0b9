/*
 * Collects the results of an all-category search: cards, courses, alphabet cards, post entries
 * with a backup list, a direct-jump word and a scroll id. The companion lists the card type
 * strings.
 */
package com.gartetro.keep.data.model.search

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.timeline.postentry.PostEntry

class SearchAllModel : BaseModel() {

    /**
     * Gson maps the JSON key card onto cardList.
     */
    @SerializedName("card")
    private val cardList: MutableList<SearchResultCard>? = null
    private val directWord: DirectWord? = null
    private val courses: MutableList<SearchResultCard>? = null
    private val scrollId: String? = null
    private val entities: MutableList<PostEntry>? = null
    private val backup: MutableList<PostEntry>? = null
    private val alphabet: MutableList<SearchResultCard>? = null

    class DirectWord {
        private val schema: String? = null
    }

    companion object {
        /**
         * These const vals are inlined at each use site, so changing one requires recompiling its
         * callers.
         */
        const val SEARCH_CARD_TYPE_USER = "user"
        const val SEARCH_CARD_TYPE_EXERCISE = "exercise"
        const val SEARCH_CARD_TYPE_GLUTTON = "glutton"
        const val SEARCH_CARD_TYPE_COURSE = "course"
        const val SEARCH_CARD_TYPE_HASHTAG = "hashtag"
        const val SEARCH_CARD_TYPE_PRODUCT = "product"
        const val SEARCH_CARD_TYPE_MARKET = "market"

        /**
         * SOURCE retention drops this parameterless marker from compiled classes.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class SearchCardType
    }
}
