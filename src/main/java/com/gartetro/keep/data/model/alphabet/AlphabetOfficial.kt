/*
 * Wraps a PostEntry together with optional corner text and a tip string.
 */
package com.gartetro.keep.data.model.alphabet

import com.gartetro.keep.data.model.timeline.postentry.PostEntry

/**
 * 键盘页官方实体推荐模型
 */
class AlphabetOfficial {
    private val entry: PostEntry? = null
    private val cornerContent: String? = null
    private val tip: String? = null
}
