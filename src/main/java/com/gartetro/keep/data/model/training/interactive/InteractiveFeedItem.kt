/*
 * One feed item: an optional post entry, finish text, name, a list of value and unit pairs, and
 * track and flash strings.
 */
package com.gartetro.keep.data.model.training.interactive

import com.gartetro.keep.data.model.timeline.postentry.PostEntry

class InteractiveFeedItem(
        val entry : PostEntry? = null,
        val finishText : String? = null,
        val name : String? = null,
        val datas : List<SportsUnit>? = null,
        val track : String? = null,
        val flashLabel : String? = null,
        val flashTag : String? = null
)
