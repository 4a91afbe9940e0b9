/*
 * Rewrites image URLs from a fixed set of CDN origins and loads them into a KeepImageView.
 * loadImage first builds an ImageConfig from the crop, rounding, size, decode-format and
 * placeholder arguments. It then passes the URL through buildImageUrl. buildImageUrl only changes
 * the URL when isAllowedHost finds its scheme and host in allowedHosts. Other URLs are loaded
 * unchanged.
 */
package tv.browse.label

import android.net.Uri
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.image.types.DecodeFormat
import app.image.options.ImageConfig
import app.transform.CropTransform
import app.transform.RoundedCornersTransform
import app.util4.AppResources
import app.util4.CrashReporter
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.image.view.KeepImageView
import device.util.ImageUrlUtils

/**
 * Each entry is only a scheme and host, with no port or path. The match is exact, so the http and
 * https forms count as separate entries.
 */
private val allowedHosts = setOf(
    "https://static-ssl.cdn.example",
    "https://static-ssl.app.example",
    "https://static1.cdn.example",
    "http://static1.cdn.example"
)

// Appends webp conversion and optional thumbnail/blur parameters for known CDN hosts.
fun buildImageUrl(url: String?, thumbnailSize: Int?, blurSize: Int?): String {
    // A null URL becomes an empty string. A URL from any other origin is returned exactly as
    // given.
    if (url.isNullOrEmpty() || !isAllowedHost(url)) return url ?: ""
    val builder = StringBuilder(url)
    // Adds the parameters to an existing query string, or starts a new one.
    builder.append(if (url.contains('?')) '&' else '?')
    builder.append("imageMogr2/format/webp")
    thumbnailSize?.let { builder.append("/thumbnail/${it}x") }
    // The second number is blurSize divided by 2.57 and truncated. For example, 10 gives
    // "/blur/10x3".
    blurSize?.let { builder.append("/blur/${it}x${(it / 2.57).toInt()}") }
    return builder.toString()
}

fun isAllowedHost(url: String): Boolean {
    try {
        val uri = Uri.parse(url)
        // Uri.getHost leaves out the port, so a URL with an explicit port still matches its
        // origin.
        return allowedHosts.contains("${uri.scheme}://${uri.host}")
    } catch (e: Exception) {
        // A parse failure is reported and the URL is treated as not allowed.
        CrashReporter.reportWithDetail(e, ImageUrlUtils::class.java, url)
    }
    return false
}

fun KeepImageView.loadImage(
    url: String?,
    rounded: Boolean = false,
    @DimenRes cornerId: Int? = null,
    thumbnailSize: Int? = null,
    blurSize: Int? = null,
    @DrawableRes placeholderId: Int? = R.drawable.tv_bg_placeholder,
    resize: Int? = null,
    isHighQuality: Boolean = false
) {
    val options = ImageConfig()
    if (rounded) {
        val cornerRadius = AppResources.getDimensionPixelSize(
            cornerId ?: R.dimen.tv_course_card_corner_radius
        )
        options.setTransformations(CropTransform(), RoundedCornersTransform(cornerRadius))
        // Rounded images get the full ARGB format. isHighQuality sets the same format below.
        options.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888)
    }
    resize?.let { options.setSize(it, it) }
    if (isHighQuality) options.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888)
    // A null placeholderId skips this call.
    placeholderId?.let { options.setAllRes(it) }
    loadImage(buildImageUrl(url, thumbnailSize, blurSize), ImageConfig.defaultPlaceholderRes, options)
}
