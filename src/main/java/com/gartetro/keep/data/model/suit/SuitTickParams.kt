/*
 * Parameters for ticking a suit item by id and type on a day index, which defaults to 0.
 */
package com.gartetro.keep.data.model.suit

class SuitTickParams {
    private var dayIndex: Int = 0
    private var id: String? = null
    private var type: String? = null
}
