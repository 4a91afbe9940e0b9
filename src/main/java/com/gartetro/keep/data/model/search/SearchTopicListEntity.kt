/*
 * Carries a list of hot topics, each with counts, pictures and an update time.
 */
package com.gartetro.keep.data.model.search

import com.gartetro.keep.data.model.common.CommonResponse

class SearchTopicListEntity : CommonResponse() {
    private val data: MutableList<SearchHotData>? = null

    /**
     * As an inner class, each SearchHotData holds a reference to an enclosing
     * SearchTopicListEntity and needs one to be created.
     */
    inner class SearchHotData {
        private val id: String? = null
        private val name: String? = null
        private val count = 0
        private val pictures: MutableList<String>? = null
        private val updateTime: Long = 0
        private val viewCount = 0
    }
}
