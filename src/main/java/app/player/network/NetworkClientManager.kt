/*
 * Builds one shared OkHttp client for player traffic, from the app's base client, with CDN stats
 * listening and an optional race DNS resolver.
 */
package app.player.network

import android.content.Context
import app.http.HttpClientHolder
import app.util4.lazyNone as createLazy
import app.net.dns.HttpDnsRaceResolver
import app.player.eventcache.CdnStatsListener
import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation
import com.google.android.exoplayer2.util.Util
import okhttp3.OkHttpClient

object NetworkClientManager {
    var userAgent = ""

    private var resolver: HttpDnsRaceResolver? = null

    /**
     * Built on first access, so the DNS resolver is used only if init ran before then; otherwise
     * the client is built without it and stays that way.
     */
    val client: OkHttpClient by createLazy {
        val builder = HttpClientHolder.getClient().newBuilder()
        builder.eventListenerFactory(CdnStatsListener.factory)
        resolver?.let {
            builder.dns(it)
        }
        // Builds through OkHttp3Instrumentation so requests are instrumented.
        if (builder is OkHttpClient.Builder) {
            OkHttp3Instrumentation.build(builder)
        } else {
            builder.build()
        }
    }

    /**
     * Must run before client is first read, and it also sets userAgent, which stays empty until
     * then.
     */
    fun init(context: Context) {
        resolver = HttpDnsRaceResolver(context)
        userAgent = Util.getUserAgent(context, "AcmeVideoPlayer")
    }
}
