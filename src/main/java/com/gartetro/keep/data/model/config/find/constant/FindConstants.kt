/*
 * Groups tab query strings in the nested TabQuery object; const val makes each a compile-time
 * constant usable in annotations and when branches.
 */
package com.gartetro.keep.data.model.config.find.constant

object FindConstants {

    object TabQuery {
        const val RECOMMEND_TAB_QUERY = "main"
        const val LAND_TAB_QUERY = "land"
        const val DIET_TAB_QUERY = "glutton"
        const val PLAYGROUND_TAB_QUERY = "playground"
        const val HARDWARE_TAB_QUERY = "hardware"
        const val STORE_TAB_QUERY = "mall"
        /**
         * Named as a prefix, unlike the other full query values.
         */
        const val DEFAULT_WEB_QUERY_PREFIX = "web"
    }

}
