/*
 * Serializable pair made of a checkImgContent string and a list of edit types, both nullable.
 */
package com.gartetro.keep.data.model.community

import java.io.Serializable

class TweetExpansion(
        private val checkImgContent: String? = null,
        private val editTypes: List<String>? = null) : Serializable
