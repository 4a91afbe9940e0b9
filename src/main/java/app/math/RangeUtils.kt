/*
 * Clamps a long into min..max, e.g. 12 with 0 and 10 gives 10.
 */
package app.math

object RangeUtils {

    fun clamp(value: Long, min: Long, max: Long): Long {
        var v = value
        if (min > v) {
            v = min
        } else if (max < v) {
            v = max
        }
        return v
    }

}
