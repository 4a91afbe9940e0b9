/*
 * Builds the app's HTTP stack once and hands out Retrofit service proxies. initClient must run
 * first: it derives authClient from the HttpClientHolder client, adds header, signing and debug
 * interceptors, and builds it through the APM agent. Each service property is lazy and, on first
 * read, passes authClient and one host prefix to buildService. buildService wires in retry,
 * main-thread callbacks and the shared Gson converter. Reading any service before initClient
 * throws, because authClient is lateinit.
 */
package app.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.api.user.CourseApi
import app.api.user.DataCenterApi
import app.api.user.EmptyApi
import app.api.user.KitExtraApi
import app.api.user.EmptyApiThree
import app.api.user.EmptyApiTwo
import app.api.user.LiveApi
import app.api.user.MonitorApi
import app.api.user.ProtocolApi
import app.api.user.SearchApi
import app.api.user.TvApi
import app.api.user.UserApi
import app.api.user.UserApi2
import app.api.user.WalkmanApi
import app.http.HttpClientHolder
import app.http.converter.EmptyBodyConverterFactory
import app.ixbevex.section.IxbeVexSectionTypes
import app.net.dns.HttpDnsResolver
import app.net.headers.RequestHeaders
import app.retry.RetryCallAdapterFactory
import app.sign.SignInterceptor
import app.util.json.ExcludeAnnotationStrategy
import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.gartetro.keep.data.http.adpater.IntegerDefaultAdapter
import com.gartetro.keep.data.model.keloton.KelotonLogData
import com.gartetro.keep.data.model.keloton.KelotonLogModel
import com.gartetro.keep.data.model.keloton.KtPuncheurLogModel
import com.gartetro.keep.data.model.obvetor.CalorieRankLogResponse
import com.gartetro.keep.data.model.logdata.LogCardContainerData
import com.gartetro.keep.data.model.logdata.TrainingSendLogData
import com.gartetro.keep.data.model.logdata.TrainingSendLogDataDeserializer
import com.gartetro.keep.data.model.logdata.TrainingSendLogDataSerializer
import com.gartetro.keep.data.model.walkman.WalkmanUploadLogModel
import com.gartetro.keep.data.persistence.model.OutdoorActivity
import com.gartetro.keep.data.persistence.serializer.CalorieRankLogDataDeserializer
import com.gartetro.keep.data.persistence.serializer.KelotonLogDeserializer
import com.gartetro.keep.data.persistence.serializer.KelotonLogSerializer
import com.gartetro.keep.data.persistence.serializer.LogCardDataDeserializer
import com.gartetro.keep.data.persistence.serializer.MapStringObjDeserializer
import com.gartetro.keep.data.persistence.serializer.OutdoorActivityDeserializer
import com.gartetro.keep.data.persistence.serializer.OutdoorActivitySerializer
import com.gartetro.keep.data.persistence.serializer.PuncheurLogSerializer
import com.gartetro.keep.data.persistence.serializer.WalkmanLogSerializer
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ServiceHub {

    /**
     * Returns the object itself, so callers written against an instance accessor reach the same
     * singleton.
     */
    val instance: ServiceHub get() = this

    /**
     * The host prefixes are read from HostManager once, when the object is first touched, so later
     * host changes reach neither the services nor the header interceptor.
     */
    private val urlPrefix: String = HostManager.INSTANCE.getApiHost()

    private val urlPrefixSecondary: String = HostManager.INSTANCE.getOpenHost()

    private val urlPrefixForKit: String = HostManager.INSTANCE.getKitHost()

    private val urlApmMonitorHost: String = HostManager.INSTANCE.getApmHost()

    /**
     * Set only by initClient. Each lazy service captures whichever client is set when it is first
     * read, so calling initClient again does not rebind services already created.
     */
    private lateinit var authClient: OkHttpClient

    val accountService: UserApi by lazy {
        buildService(authClient, urlPrefix, UserApi::class.java)
    }

    val planService: CourseApi by lazy {
        buildService(authClient, urlPrefix, CourseApi::class.java)
    }

    val commonExtraService: EmptyApiTwo by lazy {
        buildService(authClient, urlPrefix, EmptyApiTwo::class.java)
    }

    val recordService: UserApi2 by lazy {
        buildService(authClient, urlPrefix, UserApi2::class.java)
    }

    val userService: ProtocolApi by lazy {
        buildService(authClient, urlPrefix, ProtocolApi::class.java)
    }

    val sportService: SearchApi by lazy {
        buildService(authClient, urlPrefix, SearchApi::class.java)
    }

    /**
     * From here, the kit services use urlPrefixForKit rather than urlPrefix; a wrong prefix sends
     * every call of that interface to another server.
     */
    val kitUserService: TvApi by lazy {
        buildService(authClient, urlPrefixForKit, TvApi::class.java)
    }

    val trainingService: DataCenterApi by lazy {
        buildService(authClient,urlPrefix,DataCenterApi::class.java)
    }

    val commonService: EmptyApi by lazy {
        buildService(authClient, urlPrefix, EmptyApi::class.java)
    }

    val kitService: WalkmanApi by lazy {
        buildService(authClient, urlPrefixForKit, WalkmanApi::class.java)
    }

    val kitExtraService: KitExtraApi by lazy {
        buildService(authClient, urlPrefixForKit, KitExtraApi::class.java)
    }

    val kitLogService: LiveApi by lazy {
        buildService(authClient, urlPrefixForKit, LiveApi::class.java)
    }

    val contentService: EmptyApiThree by lazy {
        buildService(authClient, urlPrefix, EmptyApiThree::class.java)
    }


    /**
     * Also goes through authClient; its host is one of the four prefixes passed to
     * HeaderInjectInterceptor.
     */
    val apmMonitorService: MonitorApi by lazy {
        buildService(authClient, urlApmMonitorHost, MonitorApi::class.java)
    }


    /**
     * Creates one Retrofit per service. All of them share the client and the lazily built Gson
     * converter.
     */
    private fun <T> buildService(client: OkHttpClient, url: String, serviceClass: Class<T>): T {
        Retrofit.Builder().run {
            client(client)
            // Call adapter factories are asked in the order added, so RetryCallAdapterFactory is
            // consulted before Retrofit's built-in ones.
            addCallAdapterFactory(RetryCallAdapterFactory())
            // Retrofit requires the base URL to end in a slash, or build() throws
            // IllegalArgumentException.
            baseUrl(url)
            // the callers' callbacks set LiveData and touch views: on the main thread, as on Android
            callbackExecutor(Handler(Looper.getMainLooper())::post)
            // Converters are tried in the order added, so EmptyBodyConverterFactory gets the first
            // chance at every body before Gson.
            addConverterFactory(EmptyBodyConverterFactory())
            addConverterFactory(rxAdapter)
            return build().create(serviceClass)
        }
    }

    /**
     * Built on first use and shared by every service, so all interfaces parse with the same
     * adapters and exclusion strategy.
     */
    private val rxAdapter by lazy {
        // Int is registered for both the boxed and the primitive class, so Integer and int fields
        // both go through IntegerDefaultAdapter. Map and HashMap need separate TypeToken
        // registrations because registerTypeAdapter matches the exact type. OutdoorActivity and
        // TrainingSendLogData get their serializer and deserializer in separate calls.
        GsonConverterFactory.create(
                GsonBuilder()
                        .registerTypeAdapter(OutdoorActivity::class.java, OutdoorActivityDeserializer())
                        .registerTypeAdapter(KelotonLogData::class.java, KelotonLogDeserializer())
                        .registerTypeAdapter(KelotonLogModel::class.java, KelotonLogSerializer())
                        .registerTypeAdapter(WalkmanUploadLogModel::class.java, WalkmanLogSerializer())
                        .registerTypeAdapter(KtPuncheurLogModel::class.java, PuncheurLogSerializer())
                        .registerTypeAdapter(OutdoorActivity::class.java, OutdoorActivitySerializer())
                        .registerTypeAdapter(TrainingSendLogData::class.java, TrainingSendLogDataSerializer())
                        .registerTypeAdapter(TrainingSendLogData::class.java, TrainingSendLogDataDeserializer())
                        .registerTypeAdapter(Int::class.javaObjectType, IntegerDefaultAdapter())
                        .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefaultAdapter())
                        .registerTypeAdapter(CalorieRankLogResponse.CalorieRankLog::class.java, CalorieRankLogDataDeserializer())
                        .registerTypeAdapter(LogCardContainerData::class.java, LogCardDataDeserializer())
                        .registerTypeAdapter(object : TypeToken<Map<String, Any>>(){}.type, MapStringObjDeserializer())
                        .registerTypeAdapter(object : TypeToken<HashMap<String, Any>>(){}.type, MapStringObjDeserializer())
                        .registerTypeAdapterFactory(IxbeVexSectionTypes.sectionTypeAdapterFactory)
                        .setExclusionStrategies(ExcludeAnnotationStrategy()).create())
    }

    /**
     * Call once at startup, before any service is read. newBuilder starts from the shared client's
     * settings, and the changes made here apply only to authClient.
     */
    fun initClient(isRelease: Boolean, context: Context, requestHeaderProvider: RequestHeaders) {
        HttpClientHolder.getClient().newBuilder().run {
            // Application interceptors run in the order added, so headers are injected before
            // SignInterceptor sees the request. The list names all four hosts the services use.
            addInterceptor(HeaderInjectInterceptor(headerProvider = requestHeaderProvider, urlPrefixList = listOf(urlPrefix, urlPrefixForKit, urlPrefixSecondary, urlApmMonitorHost)))
            addInterceptor(SignInterceptor())
            // Debug builds only: body logging, Stetho, and a network-level logger that sees each
            // request as sent, after redirects and OkHttp's own headers.
            if (!isRelease) {
                val level = HttpLoggingInterceptor()
                level.level = HttpLoggingInterceptor.Level.BODY
                addInterceptor(level)
                addInterceptor(StethoInterceptor())
                addNetworkInterceptor(LoggingInterceptor(context = context, requestHeaderProvider = requestHeaderProvider))
            }
            // Hostnames resolve through HttpDnsResolver instead of the system resolver.
            dns(HttpDnsResolver)
            // Connect, read and write each get 30 seconds.
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)

            // A fresh Dispatcher replaces the one copied from the shared client. It raises
            // OkHttp's defaults of 64 requests in total and 5 per host to 128 and 10.
            dispatcher(Dispatcher().apply {
                this.maxRequests = 128
                this.maxRequestsPerHost = 10
            })
            // Builds through the APM agent so the client's calls are monitored
            when (this) {
                is OkHttpClient.Builder -> authClient =
                    OkHttp3Instrumentation.build(this)
                else -> authClient = build()
            }
        }
    }
}
