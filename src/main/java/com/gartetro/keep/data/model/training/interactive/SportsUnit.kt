/*
 * Pairs a value string with its unit string, both optional.
 */
package com.gartetro.keep.data.model.training.interactive

class SportsUnit(
        val data : String? = null,
        val unit : String? = null
)
