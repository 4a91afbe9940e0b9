/*
 * Describes a device by platform, name, optional signal strength and URL, and treats the URL alone
 * as its identity.
 */
package kirin.device

import app.workout.model.ClientPlatform

class DeviceInfo2(val deviceType: ClientPlatform,
                  val deviceName: String,
                  val rssi: Int?,
                  val url: String) {

    /**
     * name and baseUrl are read-only aliases for deviceName and url.
     */
    val name: String get() = deviceName

    val baseUrl: String get() = url


    /**
     * Two instances with the same url are equal even when their type, name or rssi differ, so a
     * copy carrying a fresh rssi matches the earlier one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DeviceInfo2) {
            url == other.url
        } else super.equals(other)
    }

    /**
     * Built from url only, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "KirinDevice(deviceType=$deviceType, deviceName='$deviceName', rssi=$rssi, url='$url')"
    }

}
