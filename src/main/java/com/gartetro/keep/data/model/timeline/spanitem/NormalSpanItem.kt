package com.gartetro.keep.data.model.timeline.spanitem

/**
 * Marks a timeline item that takes one normal span of the feed grid.
 */
interface NormalSpanItem
