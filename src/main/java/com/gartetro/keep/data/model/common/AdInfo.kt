/*
 * Serializable holder for a list of click ad items, each with a vendor that outside code can read
 * and a private url.
 */
package com.gartetro.keep.data.model.common

import java.io.Serializable

class AdInfo(
        val click: List<AdItem>? = null
) : Serializable {

    class AdItem : Serializable {
        var vendor: String? = null
            private set
        private var url: String? = null
    }
}
