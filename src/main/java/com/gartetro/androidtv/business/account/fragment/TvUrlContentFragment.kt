package com.gartetro.androidtv.business.account.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import app.util.task.TaskUtils
import app.util.training.createMarkwon
import kotlinx.android.synthetic.main.fragment_tv_url_content.*

/**
 * TV page that shows text loaded from a URL
 */
class TvUrlContentFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_tv_url_content

    override fun onViewInflated(rootView: View?, savedInstanceState: Bundle?) {
        loadUrlContent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Returning true consumes left and right so they never reach the default handling;
            // other keys pass through.
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun fetchContent(url: String): String {
        // Any failure, such as an empty or malformed URL or a network error, yields an empty
        // string instead of throwing.
        return runCatching {
            val result = StringBuilder()
            // readLine strips line endings; they are put back, as Markdown needs its line breaks.
            val br = BufferedReader(InputStreamReader(URL(url).openStream()))
            try {
                var nextLineString = br.readLine()
                while (nextLineString != null) {
                    result.append(nextLineString).append('\n')
                    nextLineString = br.readLine()
                }
            } finally {
                br.close()
            }
            val content = result.toString()
            // The regex runs line by line. It is greedy, so within a line it keeps everything from
            // the first "<div " to the last "</div>". Without a match the whole text is kept.
            content.extractDivContent()
        }.getOrDefault("")
    }

    private fun String.extractDivContent(): String {
        return DIV_PATTERN.find(this)?.value ?: this
    }

    private fun loadUrlContent() {
        viewProgress.hide()
        textUrlContent.movementMethod = ScrollingMovementMethod()
        textUrlContent.isScrollbarFadingEnabled = true
        // A missing argument gives an empty URL, which fails inside fetchContent and shows empty
        // text.
        val url = arguments?.getString("INTENT_KEY_URL", "") ?: ""
        TaskUtils.execute(
            { fetchContent(url) },
            { content ->
                viewProgress.show()
                val markwon = createMarkwon(context!!, true)
                markwon.setMarkdown(textUrlContent, content ?: "")
            }
        )
    }

    companion object {
        private val DIV_PATTERN = "<div .*</div>".toRegex()
    }
}
