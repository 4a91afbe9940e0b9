/*
 * Passes one finished call's collected data to the APM facade, split by URL. Nothing is recorded
 * while urlPrefixes is empty. A URL that starts with any prefix is recorded as a full network
 * sample with phase timings and remote IP. Any other URL is recorded as a CDN sample by host.
 */
package app.net.trace

import app.apm.ApmFacade

internal object EventReporter {
    val urlPrefixes: ArrayList<String> = ArrayList()

    @JvmStatic
    fun report(httpEventLink: HttpEventLink) {
        if (urlPrefixes.isEmpty()) {
            return
        }
        val url = httpEventLink.url.toString()
        if (matchesUrlPrefix(url)) {
            ApmFacade.getInstance()
                    .recordNetwork(httpEventLink.url.toString(), httpEventLink.statusCode,
                            httpEventLink.errorName, httpEventLink.duration, httpEventLink.getTimings(),
                            httpEventLink.remoteIp)
        } else {
            ApmFacade.getInstance().recordCdn(httpEventLink.url.host(), httpEventLink.statusCode, httpEventLink.duration)
            // A call that failed before its response headers arrived keeps statusCode 0, so it is
            // also recorded as a CDN error.
            if (httpEventLink.statusCode != 200) {
                ApmFacade.getInstance().recordCdnError(httpEventLink.url.toString(), httpEventLink.statusCode,
                        httpEventLink.errorName, httpEventLink.duration)
            }
        }
    }

    private fun matchesUrlPrefix(url: String): Boolean {
        for (prefix in urlPrefixes) {
            if (url.startsWith(prefix)) {
                return true
            }
        }
        return false
    }
}
