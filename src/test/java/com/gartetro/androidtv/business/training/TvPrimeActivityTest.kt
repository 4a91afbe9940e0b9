package com.gartetro.androidtv.business.training

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiTestHost
import com.gartetro.androidtv.R
import com.gartetro.androidtv.activity.login.QCLoginActivityTest
import com.gartetro.androidtv.business.training.activity.TvPrimeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

/**
 * The member page as the prime navigator opens it on older systems: the privileges and the QR code
 * to buy on the phone, whose page says the user is not a member; nothing here opens member content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val code = (activity.findViewById<ImageView>(R.id.imgQrCode)!!.drawable as BitmapDrawable).bitmap
        // the phone that scans the code (dark modules on the page's white, with a quiet border)
        // opens the member page, which says the user is not a member
        val qr = Bitmap.createBitmap(code.width + 40, code.height + 40, Bitmap.Config.ARGB_8888)
        Canvas(qr).apply { drawColor(Color.WHITE) }.drawBitmap(code, 20f, 20f, null)
        val page = URL(QCLoginActivityTest.decode(qr)).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.reader().readText().contains("You are not a member"))
        assertNull(shadowOf(app).nextStartedActivity)
        controller.pause().stop().destroy()
    }
}
