/*
 * Holds a single count that starts at 0.
 */
package com.gartetro.keep.data.model.community

class EntryCountData() {
    private var count = 0

}
