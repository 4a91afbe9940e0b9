/*
 * Describes one class listing with an id, a name, a cover and two integer prices.
 */
package com.gartetro.keep.data.model.refactor.course

class ClassItemInfo {
    private val id: String? = null
    private val name: String? = null
    private val coverUrl: String? = null
    private val originalPrice = 0
    private val price = 0
}
