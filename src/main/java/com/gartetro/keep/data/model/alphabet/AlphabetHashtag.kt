/*
 * Hashtag item with id, name and header text, plus two integer counts that default to zero.
 */
package com.gartetro.keep.data.model.alphabet

/**
 * 键盘页话题模型
 */
class AlphabetHashtag {
    private val id: String? = null
    private val name: String? = null
    private val headerContent: String? = null
    private val count = 0
    private val viewCount = 0
}
