/*
 * Holds three integer prices, each defaulting to 0.
 */
package com.gartetro.keep.data.model.search

class ProductInfo {
    private val price = 0
    private val primerPrice = 0
    private val originalPrice = 0
}
