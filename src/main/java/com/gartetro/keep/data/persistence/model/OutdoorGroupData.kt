/*
 * Describes a group's tracks: a ranking schema, a share URL, a total count, an index, a type, and
 * a list of UserTrackInfo items.
 */
package com.gartetro.keep.data.persistence.model

class OutdoorGroupData {
    private var rankSchema: String? = null
    private var shareUrl: String? = null
    private var totalCount: Double = 0.0
    private var povIndex: Int = 0
    private var type: String? = null
    private var trackItems: List<UserTrackInfo>? = null
}
