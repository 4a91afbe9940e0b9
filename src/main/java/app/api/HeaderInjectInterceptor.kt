/*
 * Adds provider headers to requests whose URL starts with one of two fixed CMS prefixes or any
 * configured prefix, and passes all other requests through unchanged. The request's own x-user-id
 * value is handed to the provider, each returned header replaces any same-named one, and URLs
 * accepted by NuochaPaths.isNuochaUrl also get an x-version-name header.
 */
package app.api

import app.common.config.NuochaPaths
import app.net.headers.RequestHeaders
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 如果请求的是CMS页面或匹配前缀的请求
 * 拦截加入header等信息
 */
internal class HeaderInjectInterceptor(
    private val headerProvider: RequestHeaders,
    private val urlPrefixList: List<String>
) : Interceptor {

    private fun isCmsUrl(url: String): Boolean {
        return url.startsWith("http://cms2.fitness.example/") || url.startsWith("http://cms2.pre.fitness.example/")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url().toString()
        if (!isCmsUrl(url) && !urlPrefixList.any { url.startsWith(it) }) {
            return chain.proceed(request)
        }
        val requestBuilder = request.newBuilder()
        val headers = headerProvider.getRequestHeaders(request.headers()["x-user-id"])
        for ((key, value) in headers) {
            requestBuilder.header(key, value)
        }
        if (NuochaPaths.isNuochaUrl(url)) {
            requestBuilder.header("x-version-name", "7.5.0")
        }
        val requestWithBizType = requestBuilder.build()
        return chain.proceed(requestWithBizType)
    }
}
