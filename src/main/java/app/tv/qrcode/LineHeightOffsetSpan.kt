/*
 * Line height span that adds space above the first line of the span by moving its ascent and top
 * up by extraPadding pixels. Later lines get the first line's saved values back.
 */
package app.tv.qrcode

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

class LineHeightOffsetSpan(private val extraPadding: Int) : LineHeightSpan {
    private var savedAscent: Int = 0
    private var savedTop: Int = 0

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt) {
        if (start == (text as Spanned).getSpanStart(this)) {
            //第一次执行函数时的记录下的高度
            savedAscent = fm.ascent
            savedTop = fm.top
            // E.g. ascent -20 with padding 8 becomes -28.
            fm.ascent = this.savedAscent - this.extraPadding
            fm.top = savedTop - extraPadding
        } else {
            //第二次执行函数时取第一次记录下来的高度值
            fm.ascent = this.savedAscent
            fm.top = savedTop
        }
    }
}
