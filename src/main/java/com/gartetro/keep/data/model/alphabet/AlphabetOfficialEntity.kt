/*
 * Holds a nullable list of AlphabetOfficial items.
 */
package com.gartetro.keep.data.model.alphabet

/**
 * 键盘页官方实体推荐数据模型
 */
class AlphabetOfficialEntity {
    private val officialEntities: List<AlphabetOfficial>? = null
}
