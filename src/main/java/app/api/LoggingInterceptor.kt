/*
 * Passes each request down the chain and records it through its own ApiRecordLogger, created with
 * logging enabled. A network IOException is logged with a null response and then rethrown, so
 * callers still see the failure; otherwise the response is logged and returned unchanged.
 */
package app.api

import android.content.Context
import app.net.headers.RequestHeaders
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logging interceptor. Records network requests and responses.
 */
internal class LoggingInterceptor(context: Context, requestHeaderProvider: RequestHeaders) : Interceptor {

    private val logger = ApiRecordLogger(
        true,
        context,
        requestHeaderProvider
    )

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response: Response
        try {
            response = chain.proceed(chain.request())
        } catch (e: IOException) {
            logger.logRequestResponse(request, null, e)
            throw e
        }

        logger.logRequestResponse(request, response, null)

        return response
    }


}
