/*
 * Four optional strings for a geo channel card, all private and with no accessors here.
 */
package com.gartetro.keep.data.model.timeline.feed

class GeoChannelEntity(private val title: String? = null,
                       private val photo: String? = null,
                       private val schema: String? = null,
                       private val description: String? = null)
