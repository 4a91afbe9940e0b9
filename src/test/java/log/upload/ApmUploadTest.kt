/*
 * Sets up the APM facade with a five-minute report interval and a file uploader, reports one
 * record, sets the bootstrap's uploader, then polls until the test host has received that record
 * and the apm folder under filesDir is empty. The waitFor helper idles the main looper between
 * checks, so work posted there runs while other threads upload.
 */
package log.upload

import analytics.aop.proxy.RequestHeaderHolder
import android.app.Application
import android.os.Looper
import app.api.ApiTestHost
import app.apm.ApmBootstrap
import app.apm.ApmFacade
import app.apm.config.ApmConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The APM channel as AppInitializer.initApm sets it up: a record reported the way
 * EventLogger.logToApm does it, with an upload action, reaches the APM host as a gzip file, and
 * the sent file is deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApmUploadTest {

    @Test
    fun aReportedRecordIsUploadedToTheApmHost() {
        val server = ApiTestHost.start()
        val app = RuntimeEnvironment.getApplication()
        RequestHeaderHolder.requestHeaderProvider = ApiTestHost.headers
        // 5 * 60 * 1000L is 300,000 ms, far beyond waitFor's 10-second limit.
        ApmFacade.getInstance().init(app, ApmConfig.Builder(app).setReportIntervalMs(5 * 60 * 1000L)
                .setUploader(FileUploader()).build())

        ApmBootstrap.report(mapOf("type" to "android_tv", "log_zip_url" to "http://x/log.zip"))
        ApmBootstrap.setUploader(FileUploader())

        waitFor { server.received("apm").isNotEmpty() }
        // single() fails if the host got no apm upload or more than one.
        assertTrue(server.received("apm").single().text().contains("\"log_zip_url\":\"http://x/log.zip\""))
        waitFor { File(app.filesDir, "apm").listFiles()!!.isEmpty() }
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls every 20 ms for up to 10,000 ms; the condition is checked first, so one already
        // true returns without idling the looper.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not within 10 s")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
