/*
 * Holds one selectable feedback tag as an id and its text.
 */
package com.gartetro.keep.data.model.training.feed

class FeedbackTagEntity {
    var id: String? = null
    var text: String? = null
}
