/*
 * Turns an OkHttp request and its outcome into one log line written through FileLogger under the
 * name "apiRecord". logRequestResponse joins three parts with " |-| ": the URL, a curl command
 * rebuilt from the request, and either the exception message or the response body text. A
 * one-thread executor does the write, so entries keep their submission order and stay off the
 * caller's thread. Unsuccessful responses are also echoed to Logger.d.
 */
package app.api

import android.content.Context
import app.net.headers.RequestHeaders
import app.log.Logger
import app.util4.FileLogger
import com.google.gson.Gson
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.Executors
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class ApiRecordLogger(enable: Boolean, context: Context,
                      private val requestHeaderProvider: RequestHeaders
                      ) : FileLogger(enable, context, "apiRecord") {

    /**
     * A single worker thread runs the file writes one after another, in the order they were
     * submitted.
     */
    private val threadPoolExecutors = Executors.newFixedThreadPool(1)

    private object HeaderFormatter : (Map.Entry<String, String>) -> CharSequence {
        override fun invoke(entry: Map.Entry<String, String>): CharSequence {
            return " -H " + "\"" + entry.key + ": " + entry.value + "\""
        }

    }

    private fun buildCurlCommand(request: Request): String {
        var curl = "curl -X " + request.method()
        var compressed = false
        val headers = request.headers()
        if (headers.size() == 0) {
            // With no headers on the request, the provider's headers plus three fixed ones are
            // written instead; null is passed where HeaderInjectInterceptor passes the request's
            // x-user-id value.
            val map = requestHeaderProvider.getRequestHeaders(null).toMutableMap()
            map["Content-Type"] = "application/json; charset=UTF-8"
            map["Accept-Encoding"] = "gzip"
            map["Connection"] = "Keep-Alive"
            curl += map.entries.joinToString("") { HeaderFormatter.invoke(it) }
            // the default headers ask for gzip
            compressed = true
        } else {
            for (i in 0 until headers.size()) {
                val name = headers.name(i)
                val value = headers.value(i)

                // Only a lone gzip value, compared without case, adds --compressed; a list such as
                // "gzip, deflate" does not.
                if ("Accept-Encoding".equals(name, ignoreCase = true) && "gzip".equals(value, ignoreCase = true)) {
                    compressed = true
                }

                curl += " -H " + "\"" + name + ": " + value + "\""
            }
        }

        val requestBody = request.body()
        if (requestBody != null) {
            val buffer = Buffer()
            try {
                // Writing the body into a buffer reads it without touching the request; if that
                // throws, the whole curl string becomes empty.
                requestBody.writeTo(buffer)
            } catch (e: IOException) {
                return ""
            }

            var charset = UTF_8
            val contentType = requestBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(UTF_8) ?: UTF_8
            }

            val utf8PostData = buffer.readString(charset)
            curl += " --data-binary " + "'" + utf8PostData.replace("\n", "\\n") + "'"
        }

        curl += if (compressed) " --compressed " else " "
        curl += request.url()

        return curl
    }

    private fun readResponseBody(response: Response?): String {
        val body = response?.body()
        var reslult = ""
        try {
            val source = body?.source()
            // request(Long.MAX_VALUE) buffers the whole body, and reading a clone leaves the
            // buffered bytes for whoever consumes the response next.
            source?.request(Long.MAX_VALUE)
            var charset = UTF_8
            val contentType = body?.contentType()
            if (contentType != null) {
                charset = contentType.charset(UTF_8) ?: UTF_8
            }
            reslult = source?.buffer()?.clone()?.readString(charset) ?: ""
        } catch (e: Exception) {
            // If reading fails, the body object is serialised with Gson instead, and an error
            // there leaves the empty string.
            try {
                reslult = Gson().toJson(body)
            } catch (throwable: Throwable) {
            }
        }
        return reslult
    }

    fun logRequestResponse(request: Request, response: Response?, e: IOException?) {
        val logArray = listOf(
            request.url().toString(),
            buildCurlCommand(request),
            e?.message ?: readResponseBody(response)
        )

        val log = logArray.joinToString(" |-| ")
        threadPoolExecutors.submit {
            this.log(log)
        }

        // Only HTTP failures are echoed here; an exception arrives with a null response and is
        // skipped.
        if (response != null && !response.isSuccessful) Logger.d("REST_API", log)
    }

    companion object {
        private val UTF_8 = Charset.forName("UTF-8")
    }
}
