/*
 * Pairs a collection's AdditionInfo extension with its CollectionBaseInfo base data.
 */
package com.gartetro.keep.data.model.home

class CollectionData {
    val extendInfo: AdditionInfo? = null
    val baseInfo: CollectionBaseInfo? = null
}
