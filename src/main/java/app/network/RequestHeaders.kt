/*
 * Builds the common HTTP headers for each call. They cover identity (token, user id, device id),
 * app and device details, locale, time zone, a millisecond timestamp, and a debug route key when
 * one is set. Device strings and the user agent are URL-encoded, and the device id is lowercased
 * first. The headers are logged only on an instance's first call, with the token masked. The
 * authorization provider supplies both the fallback user name and the token lookup for that name.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.channel.Channel
import app.device.DeviceInfo2
import app.log.Logger
import app.net.headers.HeaderProvider
import app.net.headers.RequestHeaders
import app.prefs.provider.PreferenceProviders
import device.util.DeviceIdHelper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone

class TvRequestHeaders(context: Context, private val authorizationProvider: HeaderProvider) : RequestHeaders {

    /**
     * Set on the first getRequestHeaders call, so each instance logs headers once.
     */
    private var headersLogged = false
    private val deviceInfo: DeviceInfo2 =
        DeviceInfo2(
            context,
            "androidTv"
        )

    override fun getRequestHeaders(userId: String?): Map<String, String> {
        // A null userId falls back to getName(); that value is both sent as x-user-id and used to
        // look up the token.
        val userIdSafe = userId ?: authorizationProvider.getName()
        val requestHeaders: MutableMap<String, String> = mutableMapOf(
            "Authorization" to buildAuthorization(userIdSafe),
            "x-user-id" to userIdSafe,
            "x-device-id" to this.deviceId,
            "x-version-name" to deviceInfo.appVersionName,
            "x-version-code" to deviceInfo.versionCode.toString(),
            "x-channel" to Channel.channel,
            "x-manufacturer" to encodeValue(deviceInfo.manufacturer),
            "x-model" to encodeValue(deviceInfo.model),
            "x-os" to encodeValue(deviceInfo.osName),
            "x-os-version" to encodeValue(deviceInfo.osVersion),
            "x-screen-height" to deviceInfo.screenHeightDp.toString(),
            "x-screen-width" to deviceInfo.screenWidthDp.toString(),
            "User-Agent" to encodeValue(buildUserAgent()),
            "x-locale" to localeTag,
            "x-keep-timezone" to timeZoneId,
            "x-timestamp" to System.currentTimeMillis().toString(),
            "x-app-platform" to "keeptvapp"
        )
        // x-route-key is added only when debugRoute is non-null and non-empty.
        PreferenceProviders.instance.systemDataProvider.debugRoute?.let {
            if (it.isNotEmpty()) {
                requestHeaders["x-route-key"] = PreferenceProviders.instance.systemDataProvider.debugRoute!!
            }
        }
        logHeaders(requestHeaders)
        return requestHeaders
    }

    private fun buildAuthorization(userId: String): String {
        val token = authorizationProvider.resolveName(userId)
        // An empty token gives an empty Authorization value; otherwise, e.g., token abc gives
        // "Bearer abc".
        return if (token.isEmpty()) {
            ""
        } else "Bearer $token"
    }

    /**
     * Spaces become "+", e.g. "Mi Box" gives "Mi+Box"; an encoding exception yields "" rather than
     * the raw value.
     */
    private fun encodeValue(value: String): String {
        return try {
            URLEncoder.encode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            ""
        }
    }

    private val deviceId: String
        /**
         * A null id becomes "" before encoding.
         */
        @get:SuppressLint("DefaultLocale")
        get() = encodeValue(DeviceIdHelper.getSharedInstance().getDeviceId()?.lowercase(Locale.getDefault()) ?: "")

    /**
     * Format is language-script-country; the script part is "" below API 21 or when none is set,
     * e.g. "en--US" or "zh-Hans-CN".
     */
    private val localeTag: String
        get() = Locale.getDefault().language + "-" + (if (Build.VERSION.SDK_INT >= 21) Locale.getDefault().script else "") + "-" + Locale.getDefault().country

    private val timeZoneId: String
        get() {
            var id = TimeZone.getDefault().id
            // A default id of "GMT" or an empty id is replaced by Asia/Shanghai; any other id is
            // sent unchanged.
            if ("GMT" == id || TextUtils.isEmpty(id)) {
                id = "Asia/Shanghai"
            }
            return id
        }

    /**
     * Produces "Keep <versionName>/<osName> <osVersion>-<versionCode> <manufacturer> <model>",
     * which the caller URL-encodes.
     */
    private fun buildUserAgent(): String {
        val builder = StringBuilder().apply {
            append("Keep ")
            append(deviceInfo.appVersionName)
            append("/")
            append(deviceInfo.osName)
            append(" ")
            append(deviceInfo.osVersion)
            append("-")
            append(deviceInfo.versionCode)
            append(" ")
            append(deviceInfo.manufacturer)
            append(" ")
            append(deviceInfo.model)
        }
        return builder.toString()
    }

    private fun logHeaders(requestHeaders: Map<String, String>) {
        if (headersLogged) {
            return
        }
        headersLogged = true
        for ((key, value) in requestHeaders) {
            // token 不输出原值
            Logger.debug("common_header", "%s:%s", key, if (key == "Authorization") "***" else value)
        }
    }

}
