package com.gartetro.androidtv.business.suit.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.BaseGridView
import app.api.ApiTestHost
import app.suit.data.CoachDataMapper
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.splash.activity.TvBlankActivity
import org.junit.Assert.assertEquals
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A suit as its card's link opens it: the calendar of the suit's days with today selected. The
 * first user of the stand-in started the 7-day suit two days ago, so today is a rest day (the
 * empty tip); choosing the day before lists that day's course with its length.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvSuitMainActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiTestHost.start()
    }

    @Test
    fun todayIsARestDayAndTheDayBeforeListsItsCourse() {
        val token = ApiTestHost.login()
        ApiTestHost.token = { token }
        TvAccountManager.loginWithCredentials("F", token, "tester", null)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("keep://suit/5d3f1a7c9e2b4a0012a1a001"))
        val blank = Robolectric.buildActivity(TvBlankActivity::class.java, link).setup()
        val suit = Robolectric.buildActivity(TvSuitMainActivity::class.java, shadowOf(blank.get()).nextStartedActivity).setup()

        val calendar = suit.get().findViewById<BaseGridView>(R.id.viewCalendar)!!
        ApiTestHost.await { calendar.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(7, calendar.adapter!!.itemCount)
        val tip = suit.get().findViewById<TextView>(R.id.textEmptyTip)!!
        assertEquals(app.getString(R.string.tv_no_course), tip.text.toString())

        calendar.selectedPosition = 1
        val courses = suit.get().findViewById<BaseGridView>(R.id.viewCourseList)!!
        val card = ApiTestHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            courses.getChildAt(0)?.takeIf { courses.visibility == View.VISIBLE }
        }
        assertEquals("HIIT fat burner", card.findViewById<TextView>(R.id.textWorkoutName).text.toString())
        // the course's length in minutes, as the plan's own card reads it
        assertEquals("3 min", card.findViewById<TextView>(R.id.textWorkoutInfo).text.toString())
        suit.pause().stop().destroy()
        blank.pause().stop().destroy()
    }

    /** A suit started 40 days ago is on its day 40: the count runs on past a month's end. */
    @Test
    fun dayIndexCountsEveryDaySinceTheStartPastAMonth() {
        val start = LocalDate.now().minusDays(40).format(DateTimeFormatter.BASIC_ISO_DATE)
        assertEquals(40, CoachDataMapper.daysSince(start))
    }
}
