/*
 * Binds the first description label of a list to a container, an icon view and a text view, hiding
 * the container when there is no label text. resolveLabel swaps in one of two predefined entities
 * when the incoming value matches theirs, so their fixed styling replaces whatever the label
 * carried. createLabelBackground turns fill colors, border colors and border width into a
 * GradientBorderDrawable. applyGradientText paints the text with one color or a LinearGradient
 * shader. bindLabel sets text and padding before calling applyGradientText, because the default
 * gradient width is measured from both.
 */
package tv.browse.label

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import app.util3.hide
import app.util3.isNotEmpty
import app.util3.parseColorOrNull
import app.util3.setVisible
import app.util3.show
import com.gartetro.keep.common.utils.ViewUtils
import com.gartetro.keep.commonui.image.view.KeepImageView
import com.gartetro.keep.data.model.androidtv.TvDescLabelEntity

// 包级工具，负责 label view 绑定、背景轮廓、渐变文字。

fun bindLabel(
    layoutLabel: View,
    imgIcon: KeepImageView,
    textLabel: TextView,
    labels: List<TvDescLabelEntity>?
) {
    // Only the first entry is used, and resolveLabel may replace it with a predefined entity
    // chosen by its value.
    val label = labels?.firstOrNull()?.let(::resolveLabel)
    val value = label?.value
    // A null or empty value hides the whole container even when an icon is present.
    if (label == null || value.isNullOrEmpty()) {
        layoutLabel.hide()
        return
    }

    layoutLabel.show()
    // The density converts the dp border width and the last drawable argument into pixels inside
    // createLabelBackground.
    val density = layoutLabel.resources.displayMetrics.density
    // 背景/描边走 GradientBorderDrawable，其它颜色字段走下方 applyGradientText。
    layoutLabel.background = label.createLabelBackground(density)

    val hasIcon = label.icon.isNotEmpty()
    imgIcon.setVisible(hasIcon)
    if (hasIcon) imgIcon.loadImage(label.icon, false)

    textLabel.text = value
    // Start padding shrinks from 1.67 dp to 0.83 dp when an icon sits before the text.
    textLabel.setPaddingRelative(ViewUtils.dpToPx(if (hasIcon) 0.83f else 1.67f), 0, 0, 0)
    applyGradientText(textLabel, value, label)
}

fun applyGradientText(view: TextView, text: String, label: TvDescLabelEntity) {
    // A non-empty textColors list wins, and the start and end pair is used only when that list is
    // null or empty.
    val colors = label.textColors?.takeIf { it.isNotEmpty() }
        ?: listOfNotNull(label.textColorStart, label.textColorEnd)
    val shaderColors = colors.mapNotNull { it.parseColorOrNull() }
    // Fewer than two parseable colors cannot make a gradient, so any shader left by an earlier
    // call on this view is cleared and a flat color is used, defaulting to white.
    if (shaderColors.size < 2) {
        view.paint.shader = null
        view.setTextColor(label.textColor.parseColorOrNull() ?: Color.WHITE)
        return
    }

    // Opaque white keeps the paint alpha full, so the shader colors are drawn at their own
    // opacity.
    view.setTextColor(Color.WHITE)
    val textWidth = view.paint.measureText(text)
    val fm = view.paint.fontMetrics
    // Ascent is negative, so descent minus ascent gives the full line height.
    val height = fm.descent - fm.ascent
    val width = textWidth + view.paddingStart + view.paddingEnd
    // Diagonal and vertical directions span only the text box; the default horizontal one also
    // adds padding, e.g. textWidth 40 with start padding 2 and end 0 runs the gradient from x 0 to
    // 42.
    val pos = when (label.textColorDirection) {
        "TL_BR" -> listOf(0f, 0f, textWidth, height)
        "BL_TR" -> listOf(0f, height, textWidth, 0f)
        "TOP_BOTTOM" -> listOf(0f, 0f, 0f, height)
        else -> listOf(0f, 0f, width, 0f)
    }
    // Null positions spread the colors evenly, and CLAMP repeats the end colors beyond the
    // gradient line.
    view.paint.shader = LinearGradient(
        pos[0],
        pos[1],
        pos[2],
        pos[3],
        shaderColors.toIntArray(),
        null,
        Shader.TileMode.CLAMP
    )
    // Changing the paint shader does not redraw the view by itself.
    view.invalidate()
}

fun TvDescLabelEntity.createLabelBackground(density: Float): Drawable {
    // Parseable bgColors win; otherwise the start color, white if it does not parse, is joined by
    // the end color only if that parses and differs, so identical colors give a flat fill.
    val fillColors = bgColors.orEmpty().mapNotNull { it.parseColorOrNull() }
        .ifEmpty {
            val start = startBgColor.parseColorOrNull() ?: Color.WHITE
            val end = endBgColor.parseColorOrNull()
            if (end == null || end == start) listOf(start) else listOf(start, end)
        }
    // Border width defaults to 0.5 dp, e.g. 0.5 at density 2 gives 1 px.
    val strokeWidth = (borderWidth ?: 0.5f) * density
    val strokeColors = borderColors.orEmpty().mapNotNull { it.parseColorOrNull() }
    val borderColor = borderColor.parseColorOrNull()
    // A gradient border keeps a fractional width, but a single borderColor is truncated to whole
    // pixels, e.g. 1.5 px becomes 1 px; zero width or no parseable color means no stroke.
    val (finalStrokeColors, finalStrokeWidth) = when {
        strokeWidth <= 0f -> emptyList<Int>() to 0f
        strokeColors.isNotEmpty() -> strokeColors to strokeWidth
        borderColor != null -> listOf(borderColor) to strokeWidth.toInt().toFloat()
        else -> emptyList<Int>() to 0f
    }
    return GradientBorderDrawable(
        fillColors.toIntArray(),
        colorDirection,
        finalStrokeColors.toIntArray(),
        finalStrokeWidth,
        density * 1.33f
    )
}

/**
 * Fixed style returned by resolveLabel for any label whose value equals this one, with a six-stop
 * border gradient.
 */
val vipLabel = TvDescLabelEntity(
    value = "会员",
    icon = "https://static1.cdn.example/infra-cms/2026/7/31/16/48/553246736447566b58313864627a47716f4c416730476c6b5246753670465a4741564b462f725244414a553d/60x60_3b884f2eead4cb374b9aae7fad2dba422be8a655.png",
    textColor = "#EBB777",
    bgColors = listOf("#FFFFFF", "#1AFFFFFF", "#1AFFFFFF"),
    borderColors = listOf("#C58448", "#48311B", "#130D07", "#000000", "#000000", "#414141"),
    borderWidth = 0.5f,
    colorDirection = "BL_TR"
)

/**
 * Fixed style returned by resolveLabel for a matching value, with a single-color border.
 */
val trainingCardLabel = TvDescLabelEntity(
    value = "畅练卡",
    icon = "https://static1.cdn.example/infra-cms/2026/8/5/16/55/553246736447566b58312f4e30344856536141734d463935326256756954544777494a707a76706d486b513d/42x42_356fa36460e33d44a71accea82c3a8a2d4b7b97c.png",
    textColor = "#FFFFFF",
    bgColors = listOf("#FFFFFF", "#1AFFFFFF", "#1AFFFFFF"),
    borderColors = listOf("#8264E2"),
    borderWidth = 0.5f,
    colorDirection = "BL_TR"
)

/**
 * Matching is by value alone, so every other field of a matched label is discarded.
 */
fun resolveLabel(label: TvDescLabelEntity): TvDescLabelEntity {
    return when (label.value) {
        vipLabel.value -> vipLabel
        trainingCardLabel.value -> trainingCardLabel
        else -> label
    }
}
