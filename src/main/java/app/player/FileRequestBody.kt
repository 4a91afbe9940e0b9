/*
 * Wraps a File as an OkHttp RequestBody. Its length is the file's size when asked, and each
 * writeTo call streams the file's bytes into the sink and then closes the source.
 */
package app.player

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio
import java.io.File

internal fun File.toRequestBody(contentType: MediaType?): RequestBody {
    val file = this@toRequestBody
    return object : RequestBody() {
        override fun contentType(): MediaType? = contentType

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            Okio.source(file).use { source -> sink.writeAll(source) }
        }
    }
}
