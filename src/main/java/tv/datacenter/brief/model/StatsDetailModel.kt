/*
 * Wraps optional stats detail content; the no-argument constructor leaves it null.
 */
package tv.datacenter.brief.model

import com.gartetro.keep.data.model.person.StatsDetailContent

class StatsDetailModel @JvmOverloads constructor(val content: StatsDetailContent? = null)
