package app.player.network

import android.content.Context
import app.http.HttpClientHolder
import app.util4.lazyNone as createLazy
import app.net.dns.HttpDnsRaceResolver
import app.player.eventcache.CdnStatsListener
import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation
import h.l.b.h.i1.j0
import p.y

object NetworkClientManager {
    /**
     * Stays empty until init has run.
     */
    var userAgent = ""

    private var resolver: HttpDnsRaceResolver? = null

    /**
     * resolver is read when this block runs. If init has not run by then, no resolver is attached.
     */
    val client: y by createLazy {
        val builder = HttpClientHolder.getClient().b()
        builder.i(CdnStatsListener.create())
        resolver?.let {
            builder.h(it)
        }
        if (builder is y.b) {
            OkHttp3Instrumentation.build(builder)
        } else {
            builder.c()
        }
    }

    fun init(context: Context) {
        resolver = HttpDnsRaceResolver(context)
        userAgent = j0.getUserAgent(context, "AcmeVideoPlayer")
    }
}
