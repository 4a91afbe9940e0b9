/*
 * Guide card fields: a picture, tips, subtext, a schema string and a nullable Int color.
 */
package com.gartetro.keep.data.model.walkman

class KitGuideCardEntity {
    private var picture: String? = null
    private var tips: String? = null
    private var subText: String? = null
    private var schema: String? = null
    private var bgHexColor: Int? = null
}
