/*
 * Mutable holder pairing a count with a timestamp, both starting at zero.
 */
package app.pager.model

class ItemStats {
    var count: Int = 0
    var timestamp: Long = 0
}
