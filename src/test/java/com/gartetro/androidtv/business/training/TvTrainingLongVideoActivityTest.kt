package com.gartetro.androidtv.business.training

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import analytics.core.Analytics
import app.api.ApiTestHost
import app.api.HostManager
import app.api.ServiceHub
import app.http.HttpClientHolder
import app.request.RequestConfig
import app.tv.training.tracking.TvTrainingUtils
import app.voice.context.VoiceContext
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.activity.TvTrainingLongVideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Long-video training as the prepare screen starts it for a multi-video plan of the backend
 * stand-in: the segment and progress panels fill from the plan, and the menu key lists the sizes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvTrainingLongVideoActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun servedMultiVideoPlanShowsItsSegmentsProgressAndSizeMenu() {
        ApiTestHost.start()
        // What the start (AppInitializer) does before training is tracked and voiced.
        VoiceContext.context = app
        Analytics.init(app, RequestConfig.Builder(HostManager.INSTANCE.getApiHost(), ApiTestHost.headers,
                HttpClientHolder.instance.newBuilder()).build())
        val plan = runBlocking {
            ServiceHub.planService.getPlan("5d3f1a7c9e2b4a0012a1b005", "m", "", "")
        }.body()!!.data!!
        TvTrainingUtils.startTraining(app, plan, emptyList(), false, 0)
        val controller = Robolectric.buildActivity(TvTrainingLongVideoActivity::class.java,
                shadowOf(app).nextStartedActivity).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("Warm-up groove", activity.findViewById<TextView>(R.id.textName)!!.text.toString())
        // 4 + 10 + 3 minutes of served videos
        assertEquals("17:00", activity.findViewById<TextView>(R.id.textTotalDuration)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewProgressController)!!.visibility)

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowDialog.getLatestDialog()
        assertEquals(true, menu.isShowing)
        val sizes = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.viewDpiList)!!
        assertEquals(2, sizes.adapter!!.itemCount)
        menu.dismiss()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
