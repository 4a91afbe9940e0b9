package analytics.core

import android.app.Application
import android.os.Looper
import android.util.Base64
import app.api.ApiTestHost
import app.api.HostManager
import app.http.HttpClientHolder
import app.request.RequestConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The analytics queue as AppInitializer.initNetworkSdk sets it up (API host, request headers,
 * Base64 body in place of the encrypted one): a tracked event waits in the Room queue and goes
 * to the log server with the four-minute flush.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsUploadTest {

    @Test
    fun aTrackedEventIsQueuedThenFlushedToTheLogServer() {
        val server = ApiTestHost.start()
        val config = RequestConfig.Builder(HostManager.INSTANCE.getApiHost(), ApiTestHost.headers,
                HttpClientHolder.instance.newBuilder())
                .setUserIdProvider { "-" }
                // AesCrypto's key comes from the native cryp library, not loaded here (its
                // encryptToBase64 gives ""), so Base64 text, as the app's encrypted body is, stands in
                .setUrlTransform { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) }
                .build()
        Analytics.init(RuntimeEnvironment.getApplication(), config)
        Analytics.recordEvent("tv_explore_click", mutableMapOf<String, Any>("tab" to "explore"))

        val processor = Analytics.instance.processor
        waitFor { queued(processor) == 1L }
        // the worker counts the rows after storing one, then schedules the flush
        waitFor { processor.handler.hasMessages(2) }
        assertEquals(0, server.received("analytics").size)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        waitFor { server.received("analytics").isNotEmpty() }
        val upload = server.received("analytics").single()
        assertEquals("normal", upload.query["priority"])
        assertEquals(true, upload.text().isNotEmpty())
        // the body is the Base64 text itself, not a JSON string around it
        val sent = String(Base64.decode(upload.text(), Base64.NO_WRAP))
        assertEquals(Base64.encodeToString(sent.toByteArray(), Base64.NO_WRAP), upload.text())
        assertEquals(true, sent.contains("tv_explore_click"))
        waitFor { queued(processor) == 0L }
    }

    /** Rows in the queue, read off the main thread as Room requires. */
    private fun queued(processor: EventProcessor): Long {
        var count = -1L
        Thread { count = processor.database?.countEvents("-") ?: -1L }.apply { start(); join() }
        return count
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not within 10 s")
            Thread.sleep(20)
        }
    }
}
