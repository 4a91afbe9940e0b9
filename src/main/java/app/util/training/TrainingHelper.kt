/*
 * Helpers for the TV training screens: turning live course preparation data into markdown,
 * building a Markwon renderer styled for TV, cleaning HTML text, setting a plan's local suit info
 * and asking for storage permission. Prepare text uses level-4 headings, so under createMarkwon's
 * renderer these get the white color but no line height offset, since the offset table covers only
 * levels 1 to 3.
 */
package app.util.training

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.style.ForegroundColorSpan
import app.permission.util.PermissionConstants
import app.permission.request.RequestDispatcher
import app.permission.request.callback.SimplePermissionCallback
import app.tv.qrcode.LineHeightOffsetSpan
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.keeplive.LivePrepareEntity
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.linkify.LinkifyPlugin
import org.commonmark.node.Heading

// 各级标题对应的行高偏移（尺寸资源）
private val headingIcons = mapOf(
    1 to AppResources.getDimensionPixelSize(R.dimen.tv_markdown_heading1_offset),
    2 to AppResources.getDimensionPixelSize(R.dimen.tv_markdown_heading2_offset),
    3 to AppResources.getDimensionPixelSize(R.dimen.tv_markdown_heading3_offset)
)

/**
 * LivePrepareEntity 转为 prepareText String
 *
 * @receiver extension receiver LivePrepareEntity?
 * @return String
 */
fun LivePrepareEntity?.buildPrepareText(): String {
    // A null entity yields an empty string, so callers can render it without a check.
    if (this == null) {
        return ""
    }
    // 以 markdown 格式拼接
    val content = StringBuilder()
    content.append(introduce)
    content.append("\n\n")

    // 各段落标题的字符串资源与对应内容
    listOf(
        R.string.tv_live_prepare_train_effect to trainEffectInfo,
        R.string.tv_live_prepare_apply_people to applyPeople,
        R.string.tv_live_prepare_taboo_people to tabooPeople,
        R.string.tv_live_prepare_train_prepare to trainPrepare,
        R.string.tv_live_prepare_body_reaction to bodyReaction
    ).forEach {
        content.append("#### ")
        content.append(AppResources.getString(it.first))
        // Each line of a section becomes a list item: "a\nb" is written as " - a\n - b", and a
        // null section still produces its heading with one empty item.
        content.append("\n - ")
        content.append((it.second ?: "").replace("\n", "\n - "))
        content.append("\n\n")
    }
    return content.toString()
}

/**
 * The table and linkify plugins are optional; the custom styling plugin is always added after
 * them.
 */
fun createMarkwon(context: Context, isTablePlugin: Boolean = false, linkified: Boolean = false): Markwon {
    return Markwon.builder(context).apply {
        if (isTablePlugin) {
            usePlugin(TablePlugin.create(context))
        }
        if (linkified) {
            usePlugin(LinkifyPlugin.create())
        }
        usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                // The existing heading factory is kept and wrapped, so the default heading spans
                // stay and the color and offset spans are added alongside them.
                val origin = builder.requireFactory(Heading::class.java)
                // Levels 1 to 3 get a LineHeightOffsetSpan from headingIcons; for any other level
                // that slot in the array is null.
                builder.setFactory(Heading::class.java) { configuration, props ->
                    arrayOf(
                        origin.getSpans(configuration, props),
                        ForegroundColorSpan(AppResources.getColor(R.color.tv_white)),
                        headingIcons[CoreProps.HEADING_LEVEL.get(props)]?.let { LineHeightOffsetSpan(it) }
                    )
                }
            }

            override fun configureTheme(builder: MarkwonTheme.Builder) {
                builder.run {
                    blockMargin(AppResources.getDimensionPixelSize(R.dimen.tv_markdown_block_margin))
                    headingTypeface(Typeface.DEFAULT)
                    headingBreakHeight(0)
                    listItemColor(AppResources.getColor(R.color.tv_gray_ee_60))
                }
            }
        })
    }.build()
}

fun CollectionPlanEntity.setLocalSuitInfo(planId: String?, dayIndex: Int) {
    // A null planId leaves localSuitInfo unchanged.
    planId ?: return

    localSuitInfo = CollectionPlanEntity.LocalSuitInfo(
        planId, dayIndex
    )
}

fun String?.stripHtml(): String {
    // Text that contains the tv_course_detail_info_dirty string is dropped whole and becomes
    // empty.
    if (this?.contains(AppResources.getString(R.string.tv_course_detail_info_dirty)) == true) {
        return ""
    }
    // Newlines are removed before parsing and again afterwards, because fromHtml turns block tags
    // such as <p> or <br> into line breaks. The result has no newline characters, and null input
    // gives an empty string.
    val compatHtml = Html.fromHtml(this?.trim()?.replace("\n", "") ?: "")

    return compatHtml.toString().replace("\n", "")
}

fun Activity?.requestPermissions(grantedCallback: (granted: Boolean) -> Unit) {
    RequestDispatcher.newBuilder(this).apply {
        setPermissions(*PermissionConstants.PERMISSIONS_STORAGE)
        setRationaleMessage(R.string.tv_permission_storage_rationale_download)
        enableForceSettings()
        // The caller sees one boolean: true from onGranted, false from onDenied.
        setCallback(object : SimplePermissionCallback() {
            override fun onGranted(requestCode: Int) {
                grantedCallback.invoke(true)
            }

            override fun onDenied(requestCode: Int) {
                grantedCallback.invoke(false)
            }
        })
        request()
    }
}

// 检查当前设备是否Mi TV4
fun isMiTv4Device(): Boolean {
    // Needs an exact match on the model string, so other Mi TV models return false.
    return Build.MODEL == "MiTV4-ANSM0"
}
