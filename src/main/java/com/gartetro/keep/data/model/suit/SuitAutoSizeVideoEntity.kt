/*
 * Mutable video description: url, cover, title and source strings, duration and rotation
 * defaulting to 0, and backDirect and canFullScreen defaulting to false.
 */
package com.gartetro.keep.data.model.suit

class SuitAutoSizeVideoEntity {
    var duration: Int = 0
   var url: String? = null
   var cover: String? = null
   var title: String? = null
   var rotation: Int = 0
   var backDirect: Boolean = false
   var canFullScreen: Boolean = false
   var source: String? = null
}
