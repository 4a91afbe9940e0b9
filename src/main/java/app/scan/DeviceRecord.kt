/*
 * Record the scanner creates from a matching device's address and the time it was seen.
 */
package app.scan

class DeviceRecord(
    dfuMac: String,
    timestamp: Long
) {
    fun setTimestamp(newTimestamp: Long) {
    }
}
