/*
 * Pairs a pop string with a schema string, both nullable.
 */
package com.gartetro.keep.data.model.training

class SquadPopGuide {
    private var pop: String? = null
    private var schema: String? = null
}
