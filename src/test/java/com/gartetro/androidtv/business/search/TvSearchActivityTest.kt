/*
 * Drives TvSearchActivity's on-screen letter grid by clicking its item views, and watches the
 * course list fill from ApiTestHost's backend. The first test covers a query with one match, a
 * query with no match that hides the list, and a longer query whose results replace a broader
 * list. The second test checks that clearing the query before its reply arrives keeps the list
 * empty.
 */
package com.gartetro.androidtv.business.search

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import app.api.ApiTestHost
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.search.activity.TvSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The letter keyboard searches the stand-in's courses as the user types. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class TvSearchActivityTest {

    @Test
    fun typedLettersShowMatchingCoursesOrTheEmptyState() {
        ApiTestHost.start()
        ApiTestHost.startAnalytics()
        val activity = Robolectric.buildActivity(TvSearchActivity::class.java).setup().get()
        val keyboard = activity.findViewById<VerticalGridView>(R.id.viewKeyboard)
        val results = activity.findViewById<VerticalGridView>(R.id.viewCourseList)
        // Adapter positions start with A at zero, so a letter's offset from 'A' is its position:
        // 'M' is 12 and 'Y' is 24. The holder must already be laid out, or the !! throws.
        fun type(letter: Char) = keyboard.findViewHolderForAdapterPosition(letter - 'A')!!.itemView.performClick()

        // "MY": the initials of "Morning yoga flow"
        type('M')
        type('Y')
        // takeIf turns any count other than one into null, so the wait goes on until exactly one
        // course is listed.
        ApiTestHost.await { results.adapter?.itemCount?.takeIf { it == 1 } }
        assertEquals("MY", activity.findViewById<TextView>(R.id.textQuery).text.toString())
        assertEquals(View.VISIBLE, results.visibility)

        type('Q')
        ApiTestHost.await { results.adapter?.itemCount?.takeIf { it == 0 } }
        assertEquals(View.GONE, results.visibility)

        // "C", then "CO": the shorter list replaces the longer one on the screen
        activity.findViewById<View>(R.id.btnClear).performClick()
        type('C')
        ApiTestHost.await { results.adapter?.itemCount?.takeIf { it > 1 } }
        type('O')
        ApiTestHost.await { results.adapter?.itemCount?.takeIf { it == 1 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // childCount counts rows that are laid out, not adapter items, so this shows that rows
        // left from the longer C list were removed after the short idle.
        assertEquals(1, results.childCount)
    }

    @Test
    fun aReplyArrivingAfterTheClearLeavesTheListEmpty() {
        ApiTestHost.start()
        ApiTestHost.startAnalytics()
        val activity = Robolectric.buildActivity(TvSearchActivity::class.java).setup().get()
        val keyboard = activity.findViewById<VerticalGridView>(R.id.viewKeyboard)
        val results = activity.findViewById<VerticalGridView>(R.id.viewCourseList)

        // "C" is asked for, and cleared before its reply is delivered
        keyboard.findViewHolderForAdapterPosition('C' - 'A')!!.itemView.performClick()
        activity.findViewById<View>(R.id.btnClear).performClick()
        // Watches for two seconds of wall time and idles the looper every 10 ms, so a late reply
        // delivered anywhere in that window shows up as a nonzero count.
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, results.adapter?.itemCount ?: 0)
            Thread.sleep(10)
        }
    }
}
