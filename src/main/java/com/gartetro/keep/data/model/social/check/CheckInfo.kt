/*
 * Small record of one check entry: id, name, icon and a day total that defaults to 0.
 */
package com.gartetro.keep.data.model.social.check

class CheckInfo(
    private val id: String? = null,
    private val name: String? = null,
    private val icon: String? = null,
    private val totalDays: Int = 0
)
