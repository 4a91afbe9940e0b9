/*
 * Holds a feed section's title, title name, schema and its list of items.
 */
package com.gartetro.keep.data.model.training.interactive

class InteractiveFeedEntity(
        val title : String? = null,
        val titleName : String? = null,
        val schema : String? = null,
        val entryList : List<InteractiveFeedItem>? = null

)
