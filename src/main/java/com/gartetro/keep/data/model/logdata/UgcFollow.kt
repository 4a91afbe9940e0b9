package com.gartetro.keep.data.model.logdata

/**
 * Mutable record of workout and plan IDs, a name, a description, an avatar and its own ID, all
 * nullable.
 */
class UgcFollow {

    var workoutId: String? = null

    var planId: String? = null

    var name: String? = null

    var desc: String? = null

    var avatar: String? = null

    var id: String? = null
}
