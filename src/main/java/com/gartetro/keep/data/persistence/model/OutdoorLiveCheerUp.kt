/*
 * Wraps a list of LiveCheerGroup and a like count; each defaults to a non-null value.
 */
package com.gartetro.keep.data.persistence.model

import com.gartetro.keep.data.model.outdoor.live.LiveCheerGroup

class OutdoorLiveCheerUp(private val liveCheerGroups: List<LiveCheerGroup>? = mutableListOf(), private val likeCount: Int? = 0)
