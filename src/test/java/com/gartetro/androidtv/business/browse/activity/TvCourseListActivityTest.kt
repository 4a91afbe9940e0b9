/*
 * Follows a collection deep link through the blank splash activity into the course list. The test
 * signs in first so that list requests carry a token. It then hands an ACTION_VIEW intent to the
 * blank activity and builds whichever activity that one starts. It checks the title against the
 * link's decoded name, waits for the first card and reads its title, then measures the contrast of
 * the duration label over its own background painted on white.
 */
package com.gartetro.androidtv.business.browse.activity

import android.app.Application
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiTestHost
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.splash.activity.TvBlankActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.account.manager.TvAccountManager
import java.time.Duration

/** A collection's link opens the course list: its name as the title and its courses as cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvCourseListActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiTestHost.start()
        ApiTestHost.startAnalytics()
    }

    @Test
    fun aCollectionLinkListsItsCourses() {
        val token = ApiTestHost.login()
        // The header provider returns this token for every later request.
        ApiTestHost.token = { token }
        // Records the login with the account manager so the app treats a user as signed in.
        TvAccountManager.loginWithCredentials("F", token, "tester", null)
        val link = Uri.parse("keep://course_collection?collection_id=5d3f1a7c9e2b4a0012a1d001&name=Beginner%27s%20week")
        val blank = Robolectric.buildActivity(TvBlankActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val list = Robolectric.buildActivity(TvCourseListActivity::class.java, shadowOf(blank.get()).nextStartedActivity).setup()

        // The link's %27 and %20 decode to the apostrophe and the space.
        assertEquals("Beginner's week", list.get().findViewById<TextView>(R.id.textTitle)!!.text.toString())
        val courses = list.get().findViewById<RecyclerView>(R.id.viewCourseList)!!
        val first = ApiTestHost.await {
            // Each try advances the main looper by 20 ms so the adapter's posted layout work can
            // run and child 0 can appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            courses.getChildAt(0)
        }
        assertEquals(3, courses.adapter!!.itemCount)
        assertEquals("Core starter", first.findViewById<TextView>(R.id.textWorkoutName).text.toString())
        // the duration label reads on its own background, even over a white picture
        val label = first.findViewById<View>(R.id.layoutDescLabel)
        // Zero means no colour has been caught yet; only the first rounded rectangle's paint
        // colour is kept.
        var fill = 0
        // setBounds gives the drawable the label's size before drawing; the anonymous Canvas
        // records calls instead of painting.
        label.background.apply { setBounds(0, 0, label.width, label.height) }.draw(object : Canvas() {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
                if (fill == 0) fill = paint.color
            }
        })
        val text = first.findViewById<TextView>(R.id.textDescLabel).currentTextColor
        // The fill is composited over white as the worst-case picture. For example,
        // half-transparent black over white gives about 0x7F7F7F, and white text on that scores
        // about 4.0, which fails the 4.5 ratio that WCAG sets for normal text.
        assertTrue(ColorUtils.calculateContrast(text, ColorUtils.compositeColors(fill, Color.WHITE)) > 4.5)
        list.pause().stop().destroy()
        // Activities are torn down in reverse order of creation.
        blank.pause().stop().destroy()
    }
}
