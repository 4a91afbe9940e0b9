/*
 * Wraps a single PostEntry, which is null until it is set.
 */
package com.gartetro.keep.data.model.timeline.interactive

import com.gartetro.keep.data.model.timeline.postentry.PostEntry

/**
训练 集合Item
 */
class TrainingInteractiveItem {
   private var entry: PostEntry? = null
}
