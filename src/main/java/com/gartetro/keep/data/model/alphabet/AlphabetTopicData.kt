/*
 * Holds a nullable list of AlphabetHashtag items.
 */
package com.gartetro.keep.data.model.alphabet

/**
 * 键盘页话题数据模型
 */
class AlphabetTopicData {
    private val hashtags: List<AlphabetHashtag>? = null
}
