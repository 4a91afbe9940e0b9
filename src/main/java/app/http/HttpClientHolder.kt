package app.http

import okhttp3.OkHttpClient

/**
 * The process's one base OkHttpClient. Each client the app configures (API services, analytics,
 * downloads, uploads, player) starts from its newBuilder(), so all of them share one connection
 * pool and dispatcher.
 */
object HttpClientHolder {

    @JvmStatic
    val instance: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun getClient(): OkHttpClient = instance
}
