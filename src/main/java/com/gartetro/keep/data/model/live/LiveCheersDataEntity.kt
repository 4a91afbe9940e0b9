/*
 * Holds a list of live cheers, each a cheer text and avatar.
 */
package com.gartetro.keep.data.model.live

class LiveCheersDataEntity {
    private var cheers: List<LiveCheerEntity>? = null

    class LiveCheerEntity {
        private var cheer: String? = null
        private var avatar: String? = null
    }
}
