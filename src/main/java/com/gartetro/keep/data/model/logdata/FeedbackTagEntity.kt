/*
 * One feedback tag, an id with its text, both nullable.
 */
package com.gartetro.keep.data.model.logdata

class FeedbackTagEntity {
    private var id: String? = null
    private var text: String? = null
}
