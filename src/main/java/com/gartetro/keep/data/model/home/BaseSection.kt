package com.gartetro.keep.data.model.home

import com.google.gson.JsonObject

/**
 * 段落内容实体类
 */

open class BaseSection {
    /**
     * 段落id
     */
    val sectionId: String? = null

    /**
     * 段落title
     */
    val sectionTitle: String? = null

    /**
     * 段落type
     */
    val sectionType: String? = null

    /**
     * 段落内容
     */
    val sectionDetail: JsonObject? = null

    /**
     * 段落标记位
     */
    val pointCode: String? = null
}
