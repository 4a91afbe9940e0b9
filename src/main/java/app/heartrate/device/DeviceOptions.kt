/*
 * Holds an enabled flag and a count, defaulting to true and 3.
 */
package app.heartrate.device

class DeviceOptions(val enabled: Boolean = true, val count: Int = 3)
