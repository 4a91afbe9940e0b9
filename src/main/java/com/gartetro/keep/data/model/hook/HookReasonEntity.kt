/*
 * A title, a subtitle and a list of reasons, each an id plus text.
 */
package com.gartetro.keep.data.model.hook

class HookReasonEntity {
    class Reason {
        var id: String? = null
        var reason: String? = null
    }

    var reasons: List<Reason>? = null
    var title: String? = null
    var subTitle: String? = null
}
