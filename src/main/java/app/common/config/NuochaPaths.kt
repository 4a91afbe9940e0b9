package app.common.config

import android.net.Uri

/** Nuocha 路径判断 */
object NuochaPaths {

    /** nuocha 路径前缀 */
    private val nuochaPrefixes = listOf("/nuocha/plans/")

    /** 判断 URL 是否为 nuocha 相关路径 */
    fun isNuochaUrl(url: String?): Boolean {
        if (url == null) return false

        val path = Uri.parse(url).path ?: return false
        // Matches the prefix anywhere in the path, not only at its start: /a/nuocha/plans/1 also
        // counts.
        return nuochaPrefixes.any { path.contains(it) }
    }
}
