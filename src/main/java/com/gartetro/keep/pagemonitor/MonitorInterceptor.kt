/*
 * OkHttp interceptor that reports each request URL to PageMonitor before sending the request, and
 * again once a response comes back.
 */
package com.gartetro.keep.pagemonitor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MonitorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val url = request.url().toString()

        PageMonitor.onApiRequest(url)

        try {
            // If proceed throws, only onApiRequest has been reported for this URL, and the
            // exception passes up unchanged.
            val response: Response = chain.proceed(request)
            PageMonitor.onApiResponse(url)
            return response

        } catch (e: Exception) {
            throw e
        }
    }

}
