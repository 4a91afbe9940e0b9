package com.gartetro.androidtv.business.browse.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiTestHost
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
        ApiTestHost.token = { token }
        TvAccountManager.loginWithCredentials("F", token, "tester", null)
        val link = Uri.parse("keep://course_collection?collection_id=5d3f1a7c9e2b4a0012a1d001&name=Beginner%27s%20week")
        val blank = Robolectric.buildActivity(TvBlankActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val list = Robolectric.buildActivity(TvCourseListActivity::class.java, shadowOf(blank.get()).nextStartedActivity).setup()

        assertEquals("Beginner's week", list.get().findViewById<TextView>(R.id.textTitle)!!.text.toString())
        val courses = list.get().findViewById<RecyclerView>(R.id.viewCourseList)!!
        val first = ApiTestHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            courses.getChildAt(0)
        }
        assertEquals(3, courses.adapter!!.itemCount)
        assertEquals("Core starter", first.findViewById<TextView>(R.id.textWorkoutName).text.toString())
        list.pause().stop().destroy()
        blank.pause().stop().destroy()
    }
}
