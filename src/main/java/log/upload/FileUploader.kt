/*
 * Uploads files to the APM monitor endpoint asynchronously, one request per file. Each file is
 * deleted only after the server answers with a success status. Failed files stay on disk.
 */
package log.upload

import analytics.aop.proxy.RequestHeaderHolder
import app.api.HostManager
import app.apm.upload.UploadContract
import app.http.HttpClientHolder
import app.net.dns.HttpDnsResolver
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

class FileUploader : UploadContract {
    /**
     * Volatile so that the double-checked locking in getClient sees a client built on another
     * thread.
     */
    @Volatile
    private var client: OkHttpClient? = null

    override fun reset() {

    }

    override fun uploadFiles(waitUploadFileList: List<File>) {
        for (file in waitUploadFileList) {

            val request = Request.Builder().apply {
                url(HostManager.INSTANCE.getApmMonitorUrl())
                // The file is sent as raw bytes and labelled gzip, so it is expected to be
                // compressed already.
                post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                addHeader("Content-Encoding", "gzip")
                RequestHeaderHolder.requestHeaderProvider.getRequestHeaders().forEach {
                    addHeader(it.key, it.value)
                }
            }.build()
            // enqueue returns at once; the result arrives in UploadCallback on the HTTP client's
            // threads.
            getClient().newCall(request).enqueue(UploadCallback(file))
        }
    }

    private fun getClient(): OkHttpClient {
        if (client == null) {
            synchronized(FileUploader::class.java) {
                if (client == null) {
                    // Built once from the shared client, so it keeps that client's settings but
                    // resolves hosts through HttpDnsResolver.
                    client = HttpClientHolder.getClient().newBuilder()
                        .dns(HttpDnsResolver)
                        .build()
                }
            }
        }
        return client!!
    }

    // Deletes the uploaded file once the server accepted it
    private class UploadCallback(private val file: File) : Callback {
        override fun onFailure(call: Call, e: IOException) {

        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                file.delete()
            }
            // The response is closed whether or not it succeeded, which frees the connection.
            response.close()
        }
    }
}
