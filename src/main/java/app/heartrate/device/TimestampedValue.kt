/*
 * Holds an Int, and when autoStamp is true each assignment records the current time in timestamp.
 */
package app.heartrate.device

class TimestampedValue(private val autoStamp: Boolean = true) {
    var value: Int = 0
        set(value) {
            field = value
            if (autoStamp) {
                timestamp = System.currentTimeMillis()
            }
        }
    var timestamp: Long = 0
}
