/*
 * Describes one card by its CardType, a title, a single SportDataInfo payload and a schema string.
 */
package com.gartetro.keep.data.model.profile

class CardItem {
    // card类型，表示是哪类卡片，e.g. 运动数据，身体数据
    private var type: CardType? = null
    private var title: String? = null
    private var sportData: SportDataInfo? = null
    private var schema: String? = null
}
