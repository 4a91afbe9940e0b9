/*
 * Orders keyframes by ascending time, and equal times compare as 0.
 */
package com.gartetro.keep.data.model.vlog

class AttributeTimeComparator2<T> : Comparator<Attribute<T>> {
    override fun compare(a: Attribute<T>, b: Attribute<T>): Int = compareValues(a.time, b.time)
}
