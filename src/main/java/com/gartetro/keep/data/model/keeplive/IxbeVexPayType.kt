/*
 * String constants for the two pay types, free and charge.
 */
package com.gartetro.keep.data.model.keeplive

object IxbeVexPayType {
    const val FREE = "free"
    const val CHARGE = "charge"
}
