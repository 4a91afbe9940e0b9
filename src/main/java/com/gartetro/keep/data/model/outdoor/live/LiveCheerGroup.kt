/*
 * One cheer entry for a live session: an avatar and a text.
 */
package com.gartetro.keep.data.model.outdoor.live

class LiveCheerGroup {
    var avatar: String? = null
    var text: String? = null
}
