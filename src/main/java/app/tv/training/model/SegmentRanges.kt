/*
 * Holds two optional integer pairs, named first and second.
 */
package app.tv.training.model

class SegmentRanges(val first: Pair<Int, Int>? = null, val second: Pair<Int, Int>? = null)
