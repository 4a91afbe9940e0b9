/*
 * Private fields for group and page ids, suit and member expiry flags defaulting to false, an
 * entrance, smart suit info, latest stats and templates.
 */
package com.gartetro.keep.data.model.krime

import com.gartetro.keep.data.model.suit.SuitPrimerEntity

class SuitExpiredEntity {
    private var groupId: String? = null
    private var pageId: String? = null
    private var suitExpired: Boolean = false
    private var memberExpired: Boolean = false
    private var entrance: SuitPrimerEntity.EntranceEntity? = null
    private var smartSuitInfo: TemplateSuitItemEntity? = null
    private var latestSuitStats: SuitStateEntity? = null
    private var suitTemplates: ArrayList<TemplateSuitItemEntity>? = null
}
