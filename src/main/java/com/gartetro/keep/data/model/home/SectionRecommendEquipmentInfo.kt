/*
 * Lists recommended equipment, each with an image, name, description, schema link and a price kept
 * as text.
 */
package com.gartetro.keep.data.model.home

class SectionRecommendEquipmentInfo {
    class RecommendEquipmentsInfo {
        var img: String? = null
        var name: String? = null
        var desc: String? = null
        var schema: String? = null
        var showPrice: String? = null
    }

    var equipments: List<RecommendEquipmentsInfo>? = null
}
