package com.gartetro.androidtv.business.training

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiTestHost
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.activity.TvPrimeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The member page as the prime navigator opens it on older systems: the privileges and the QR code
 * to buy on the phone; nothing here opens member content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvPrimeActivityTest {

    @Test
    fun showsThePrivilegesAndTheBuyQrCode() {
        ApiTestHost.start()
        val app = RuntimeEnvironment.getApplication()
        TvPrimeActivity.start(app, "prime_course")
        val controller = Robolectric.buildActivity(TvPrimeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        assertEquals(6, activity.findViewById<RecyclerView>(R.id.recyclerPrivileges)!!.adapter!!.itemCount)
        assertNotNull((activity.findViewById<ImageView>(R.id.imgQrCode)!!.drawable as BitmapDrawable).bitmap)
        assertNull(shadowOf(app).nextStartedActivity)
        controller.pause().stop().destroy()
    }
}
