/*
 * Text props plus fixed pattern strings for integer, two-decimal float, time and date output, with
 * "int" as the format.
 */
package com.gartetro.keep.data.model.vlog

class NumberVLogItemProp : TextVLogItemProp() {

    private val format = "int"
    private val intFormat = "%d"
    private val floatFormat = "%.2f"
    private val timeFormat = "%s"
    private val dateFormat = "yyyy-MM-dd"

}
