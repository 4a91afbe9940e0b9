/*
 * Praise popup content: title, subTitle, button, source, popupTriggerId, type and schema strings
 * plus a list of TrainEventsContent entries, all null by default.
 */
package com.gartetro.keep.data.model.community.random

import com.gartetro.keep.data.model.community.TrainEventsContent

class CommonRandomPraiseEntity {
    private var title: String? = null
    private var subTitle: String? = null
    private var button: String? = null
    private var source: String? = null
    private var popupTriggerId: String? = null
    private var type: String? = null
    private var schema: String? = null
    private var entries: List<TrainEventsContent>? = null
}
