package app.api

import analytics.core.Analytics
import android.os.Looper
import app.config.AppContextHolder
import app.http.HttpClientHolder
import app.net.headers.RequestHeaders
import app.prefs.provider.PreferenceProviders
import app.request.RequestConfig
import app.util4.AppResources
import app.util4.ToastUtils
import com.gartetro.keep.data.model.common.DebugHostEntity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.io.IOException
import java.net.BindException

/**
 * The backend stand-in for the API tests, one per test JVM, with the app's hosts pointed at it the
 * way the app's host switch leaves them: a DebugHostEntity saved in the system preferences
 * ("commen_sharepererence", key "debugHost"), which the start-up's HostManager.setDebugConfig
 * reads. ServiceHub keeps the hosts it reads first, so the server stays up for the whole JVM.
 */
object ApiTestHost {

    lateinit var server: BackendServer

    /** The token the header provider sends as the Authorization bearer, asked anew per request. */
    var token: () -> String? = { null }

    /** Stands in for TvRequestHeaders, which needs the account manager of the screens part. */
    val headers = object : RequestHeaders {
        override fun getRequestHeaders(requestPath: String?): Map<String, String> =
                token()?.let { mapOf("Authorization" to "Bearer $it") } ?: emptyMap()
    }

    /** What AppInitializer's core and service steps do, against the stand-in. */
    @Synchronized
    fun start(): BackendServer {
        val context = RuntimeEnvironment.getApplication()
        AppContextHolder.init(context)
        AppResources.init(context)
        ToastUtils.init(context, false)
        if (!::server.isInitialized) {
            server = BackendServer.start(0)
            PreferenceProviders.getSystemDataProvider().saveDebugHost(standInHost(server.baseUrl()))
            HostManager.INSTANCE.setDebugConfig(false, PreferenceProviders.getSystemDataProvider().debugHost)
            ServiceHub.initClient(true, context, headers)
        }
        token = { null }
        return server
    }

    /** What the start-up does before any page or card is tracked: analytics against the stand-in. */
    fun startAnalytics() = Analytics.init(RuntimeEnvironment.getApplication(), RequestConfig.Builder(
            HostManager.INSTANCE.getApiHost(), headers, HttpClientHolder.instance.newBuilder()).build())

    fun standInHost(url: String) = DebugHostEntity().apply {
        name = "stand-in"
        apis = DebugHostEntity.ApisEntity().apply {
            api = url; kit = url; show = url; setStore(url); apm = url; open = url; mob = url; mo = url
        }
    }

    /** Runs block while nothing listens on the stand-in's port, then serves again on that port. */
    fun <T> withServerDown(block: () -> T): T {
        val port = server.port()
        server.stop()
        try {
            return block()
        } finally {
            var restarted: BackendServer? = null
            while (restarted == null) {
                try {
                    restarted = BackendServer.start(port)
                } catch (e: BindException) {
                    Thread.sleep(20)
                }
            }
            server = restarted
        }
    }

    /** A QR login through the app's own client, confirmed as the phone does; returns the token. */
    @Throws(IOException::class)
    fun login(): String {
        val code = ServiceHub.accountService.getQRCodeData("api-test-device").execute().body()!!.data!!
        server.scanQrCode(code.code, null)
        return ServiceHub.accountService.getTvQRLoginStatus(code.token!!).execute().body()!!.data!!.token!!
    }

    /** Runs the main looper (where Retrofit delivers callbacks) until get() gives a value. */
    fun <T> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result within 10 s")
    }
}
