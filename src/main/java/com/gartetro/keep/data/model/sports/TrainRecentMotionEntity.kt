/*
 * Model of one recent motion: display text and images, sport type, schema and id, all private and
 * nullable.
 */
package com.gartetro.keep.data.model.sports

class TrainRecentMotionEntity {
    private var icon: String? = null
    private var picture: String? = null
    private var sportType: String? = null
    private var schema: String? = null
    private var text: String? = null
    private var title: String? = null
    private var recentMotionId: String? = null
}
