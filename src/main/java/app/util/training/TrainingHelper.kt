package app.util.training

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.style.ForegroundColorSpan
import app.permission.constants.PermissionConstants
import app.permission.request.RequestDispatcher
import app.permission.request.callback.SimplePermissionCallback
import app.tv.qrcode.LineHeightOffsetSpan
import app.util4.AppResources
import com.gartetro.keep.data.model.home.CollectionPlanEntity
import com.gartetro.keep.data.model.keeplive.LivePrepareEntity
import j.a.a.a
import j.a.a.d_2
import j.a.a.t.b
import j.a.a.t.c_2

// 各级标题对应的行高偏移（尺寸资源）
private val headingIcons = mapOf(
    1 to AppResources.getDimensionPixelSize(2131165926),
    2 to AppResources.getDimensionPixelSize(2131165927),
    3 to AppResources.getDimensionPixelSize(2131165928)
)

/**
 * LivePrepareEntity 转为 prepareText String
 *
 * @receiver extension receiver LivePrepareEntity?
 * @return String
 */
fun LivePrepareEntity?.buildPrepareText(): String {
    // A null entity gives an empty string rather than section headings with no content.
    if (this == null) {
        return ""
    }
    // 以 markdown 格式拼接
    val content = StringBuilder()
    content.append(introduce)
    content.append("\n\n")

    // 各段落标题的字符串资源与对应内容
    listOf(
        2131821259 to trainEffectInfo,
        2131821257 to applyPeople,
        2131821264 to tabooPeople,
        2131821262 to trainPrepare,
        2131821258 to bodyReaction
    ).forEach {
        content.append("#### ")
        content.append(AppResources.getString(it.first))
        content.append("\n - ")
        // Each line of a section becomes its own list item, so "a\nb" turns into " - a\n - b". A
        // null section still gets its heading and one empty item.
        content.append((it.second ?: "").replace("\n", "\n - "))
        content.append("\n\n")
    }
    return content.toString()
}

fun createMarkwon(context: Context, isTablePlugin: Boolean = false): d_2 {
    return d_2.a(context).apply {
        if (isTablePlugin) {
            b(j.a.a.u.e_2.m())
        }
        b(object : a() {
            override fun a(builder: j.a.a.i_2.a) {
                val origin = builder.b(r.a.b.i_2::class.java)
                // The original spans are kept and the colour is added to them. When the looked-up
                // level is not 1 to 3, the offset entry is null.
                builder.c(r.a.b.i_2::class.java) { configuration, props ->
                    arrayOf(
                        origin.a(configuration, props),
                        ForegroundColorSpan(AppResources.getColor(2131100127)),
                        headingIcons[b.d.a(props)]?.let { LineHeightOffsetSpan(it) }
                    )
                }
            }

            override fun g(builder: c_2.a) {
                builder.run {
                    A(AppResources.getDimensionPixelSize(2131165931))
                    D(Typeface.DEFAULT)
                    C(0)
                    E(AppResources.getColor(2131100103))
                }
            }
        })
    }.a()
}

fun CollectionPlanEntity.setLocalSuitInfo(planId: String?, dayIndex: Int) {
    // Without a planId, any existing localSuitInfo is left unchanged.
    planId ?: return

    localSuitInfo = CollectionPlanEntity.LocalSuitInfo(
        planId, dayIndex
    )
}

fun String?.stripHtml(): String {
    // 字符串资源 tv_course_detail_info_dirty
    if (this?.contains(AppResources.getString(2131821200)) == true) {
        return ""
    }
    // Newlines are removed both before and after parsing, so the result has no line breaks. Null
    // input gives an empty string.
    val compatHtml = Html.fromHtml(this?.trim()?.replace("\n", "") ?: "")

    return compatHtml.toString().replace("\n", "")
}

/**
 * grantedCallback receives true from onGranted and false from onDenied.
 */
fun Activity?.requestPermissions(grantedCallback: (granted: Boolean) -> Unit) {
    RequestDispatcher.newBuilder(this).apply {
        setPermissions(*PermissionConstants.permissions)
        setRationaleMessage(2131821211)
        enableForceSettings()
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
    // Exact, case-sensitive model match; every other model returns false.
    return Build.MODEL == "MiTV4-ANSM0"
}
