/*
 * Sets up the app's libraries at startup. initApplication runs a fixed sequence: context utilities
 * and channel values, then the crash handler, then player and cache setup, then networking
 * services, the analytics SDK and APM. After that it starts login, delayed work, preloading,
 * launch logging, the remote config fetch and the prime-state refresh. initServices creates the
 * request-header provider and stores it in RequestHeaderHolder, and initNetworkSdk reads it back,
 * so initServices must run first. Enabling analytics, device-id setup and crash reporting depend
 * on PermissionState having a stored permission.
 */
package analytics.aop.proxy

import android.app.Application
import android.content.Context
import app.api.ApiCallback
import app.api.HostManager
import app.api.ServiceHub
import app.apm.ApmFacade
import app.apm.config.ApmConfig
import app.audio.priority.KeepVideoPlayer
import app.audio.priority.VideoCacheSourceFactory
import app.audio.priority.VideoPlayerFactory
import app.channel.Channel
import app.channel.CrashHandler
import app.config.AppContextHolder
import app.crash.CrashReporter
import app.http.HttpClientHolder
import app.log.Logger
import app.net.dns.HttpDnsResolver
import app.network.DownloadManager
import app.network.TvRequestHeaders
import app.player.PlayerCore
import app.player.cache.VideoCacheManager
import app.player.network.NetworkClientManager
import app.prefs.provider.PreferenceProviders
import app.request.RequestConfig
import app.storage.StoragePaths
import app.tv.music.playlist.MusicPlaylistManager
import app.util4.AppResources
import app.util4.AesCrypto
import app.util4.AsyncRunner
import app.util4.DelayUtils
import app.util4.ToastUtils
import app.voice.context.VoiceContext
import analytics.core.Analytics
import analytics.aop.privacy.ChannelUtil
import analytics.aop.privacy.PermissionState
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.activity.TvLoginActivity
import com.gartetro.androidtv.common.manager.AppLifecycleTrackManager
import com.gartetro.keep.common.utils.CrypLib
import com.gartetro.keep.data.model.config.ConfigEntity
import device.util.DeviceIdHelper
import device.util.ImageUrlUtils
import device.util.prefs.PrefsEditor
import device.util.prefs.PrefsLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.upload.EventLogger
import log.upload.FileUploader
import log.upload.PageTracker
import tv.account.manager.TvAccountManager

object AppInitializer {

    /**
     * 从远端获取配置
     */
    fun fetchRemoteConfig() {
        // Only onSuccess is overridden, so this method writes no config when the request fails.
        ServiceHub.instance.userService.getConfig(true).enqueue(object : ApiCallback<ConfigEntity>(false) {
            override fun onSuccess(entity: ConfigEntity?) {
                // entity may be null and is passed to updateConfig unchanged.
                PreferenceProviders.instance.sharedPreferenceProvider.commonConfigProvider.updateConfig(entity)
                // onInit is queued on AsyncRunner only after updateConfig has returned on the
                // callback thread.
                AsyncRunner.execute { PreferenceProviders.instance.sharedPreferenceProvider.commonConfigProvider.onInit() }
            }
        })
    }

    /**
     * Acts as a function object, so each invoke reads the channel name at the moment CrashReporter
     * calls it, not once at init.
     */
    private object ChannelNameProvider : () -> String {
        override fun invoke(): String {
            return PreferenceProviders.instance.userInfoDataProvider.channelName
        }
    }

    fun launchLoginIfNeeded(context: Context) {
        // Opens the login screen only when isPrimeEnabled returns true; otherwise nothing happens.
        if (TvAccountManager.isPrimeEnabled()) {
            TvLoginActivity.launcher.start(context)
        }
    }

    fun initNetworkSdk(context: Context) {
        // Uses the API host and the header provider assigned in initServices. That provider is
        // lateinit, so reading it before that assignment throws. The HTTP client is a new builder
        // that resolves names through HttpDnsResolver.
        val requestConfig = RequestConfig.Builder(HostManager.INSTANCE.getApiHost(), RequestHeaderHolder.requestHeaderProvider,
                HttpClientHolder.instance.newBuilder()
                        .dns(HttpDnsResolver))
                        .apply {
                            // Retry is off. The user id and URL transform are given as lambdas, so
                            // their values are computed when the SDK calls them.
                            setEnableRetry(false)
                            setUserIdProvider {
                                getUserIdOrDash()
                            }
                            setUrlTransform {
                                decorateString(it)
                            }
                        }.build()
        Analytics.init(context, requestConfig)
        // Analytics collection follows the stored permission flag as it stands at this call.
        Analytics.setEnabled(PermissionState.hasStoredPermission())
        // The cast means a Context that is not an Application throws ClassCastException.
        PageTracker.register(context as Application)
    }

    fun getUserIdOrDash(): String {
        val userId = TvAccountManager.getCurrentUserId()
        // An empty id ("") becomes "-"; any other id is returned unchanged.
        return if (userId.isEmpty()) "-" else userId
    }

    fun decorateString(string: String?): String {
        // Encrypts with AesCrypto and returns Base64 text; initNetworkSdk uses this as the URL
        // transform.
        return AesCrypto.encryptToBase64(string)
    }

    fun initApplication(application: Application) {
        // Order matters: context holders and channel come first, and initServices must precede
        // initNetworkSdk because the header provider is assigned there.
        initCoreLibraries(application)
        initNoop(application)
        installCrashHandler(application)
        initPlugins(application)
        initServices(application)
        initNetworkSdk(application)
        initApm(application)
        launchLoginIfNeeded(application)
        // Playlist loading is posted with a 1000 ms delay rather than run inline.
        scheduleDelayedInit(application)
        PreloadTasks.start()
        EventLogger.logEvent("tv_launch", emptyMap(), true)
        AppLifecycleTrackManager.registerObserver()
        fetchRemoteConfig()
        updateLocalUserPrimeState()
        reportChannel(application)
        Logger.debug("application_lifecycle", "onCreate")
    }

    private fun initCoreLibraries(context: Context) {
        AppContextHolder.init(context)
        AppResources.init(context)
        ToastUtils.init(context, false)
        ToastUtils.setToastLayoutId(R.layout.toast_tv)
        ChannelUtil.initChannel(context)
        Channel.initChannel(context)
        Logger.init(false, context)
    }

    fun reportChannel(context: Context) {
        // Without stored permission, CrashReporter.init is not called from here at all.
        if (PermissionState.hasStoredPermission()) {
            CrashReporter.init(
                    context,
                    ChannelUtil.getChannel(),
                    mutableMapOf(),
                    DeviceIdHelper.getSharedInstance().getHashedDeviceId(),
                    ChannelNameProvider
            )
        }
    }

    private fun initNoop(context: Context) {
    }

    private fun initApm(context: Context) {
        val config = ApmConfig.Builder(context).apply {
            // 5 * 60 * 1000 = 300000 ms, so reports are uploaded through FileUploader every five
            // minutes.
            setReportIntervalMs(5 * 60 * 1000L)
            setUploader(FileUploader())
        }.build()
        ApmFacade.getInstance().init(context as Application, config)
    }

    private fun initServices(context: Context) {
        CrypLib.loadNative(context)
        // Exceptions from StoragePaths.init are swallowed by runCatching, so startup continues.
        runCatching { StoragePaths.init(context) }
        HostManager.INSTANCE.setDebugConfig(false, PreferenceProviders.instance.systemDataProvider.debugHost)
        // Assigns the shared header provider; ServiceHub below and initNetworkSdk both read it
        // from RequestHeaderHolder.
        RequestHeaderHolder.requestHeaderProvider = TvRequestHeaders(context, TvAccountManager)
        ServiceHub.instance.initClient(true, context, RequestHeaderHolder.requestHeaderProvider)
        DeviceIdHelper.getSharedInstance().setPreferenceProvider(PreferenceProviders.instance.sharedPreferenceProvider)
        if (PermissionState.hasStoredPermission()) {
            // The device id is initialised only with stored permission; the preference provider
            // above is set in either case.
            DeviceIdHelper.getSharedInstance().initDeviceId(context)
        }
        // Must run before VoiceContext.init, which reads the lateinit
        // DownloadManager.downloadManager.
        DownloadManager.initDownloadManager(context)
        ImageUrlUtils.setUserConfig(PreferenceProviders.instance.sharedPreferenceProvider)
        PrefsEditor.apply(PreferenceProviders.instance.sharedPreferenceProvider.tvDataProvider, true)
        PrefsLoader.load(PreferenceProviders.instance.sharedPreferenceProvider)
        VoiceContext.init(PreferenceProviders.instance.sharedPreferenceProvider, context, false,
                DownloadManager.downloadManager)
        PlayerCore.init(context, PreferenceProviders.instance.userInfoDataProvider, PreferenceProviders.instance.sharedPreferenceProvider.commonConfigProvider)
    }

    private fun scheduleDelayedInit(context: Context) {
        DelayUtils.postDelayed({ runDelayedInit(context) }, 1000)
    }

    private fun runDelayedInit(context: Context) {
        MusicPlaylistManager.loadPlaylists(context)
    }

    private fun initPlugins(context: Context) {
        NetworkClientManager.init(context)
        VideoCacheManager.init(context)
        KeepVideoPlayer.initialize(VideoPlayerFactory(context, 0), VideoCacheSourceFactory(context))
    }

    private fun installCrashHandler(context: Context) {
        UncaughtHandlerProxy.setDefaultHandler(CrashHandler(context))
    }

    private fun updateLocalUserPrimeState() {
        // Launched in GlobalScope, so it is not tied to any lifecycle, and the returned value is
        // ignored here.
        GlobalScope.launch {
            TvAccountManager.isPrimeUserRemote()
        }
    }
}
