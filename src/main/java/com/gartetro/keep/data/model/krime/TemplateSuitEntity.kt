/*
 * Template page model combining a marketing header, smart suit info, a member entrance, a
 * TemplateSuitItemEntity list, group and page ids and a head picture field, all private and null
 * by default.
 */
package com.gartetro.keep.data.model.krime

import com.gartetro.keep.data.model.krime.suit.SuitMarketingResponse
import com.gartetro.keep.data.model.suit.SuitPrimerEntity

class TemplateSuitEntity {
    private var header: SuitMarketingResponse.HeaderInfo? = null
    private var smartSuitInfo: TemplateSuitItemEntity? = null
    private var memberEntrance: SuitPrimerEntity.EntranceEntity? = null
    private var suitTemplates: ArrayList<TemplateSuitItemEntity>? = null
    private var groupId: String? = null
    private var pageId: String? = null
    private var headPictureSuitGoal: String? = null
}
