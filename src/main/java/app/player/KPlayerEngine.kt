/*
 * Wraps a KPlayerCore behind the MediaPlayer2 interface and creates a fresh core for each new
 * prepare. The previous core is handed off for release. Callbacks registered in
 * bindPlayerListeners update playState and the timing fields, pass state changes and errors to the
 * listeners, and drive PlayerTrackHelper reports. Those reports are one begin report per session,
 * stall begin and end reports filtered by loadingThreshold, an end report, and the 900 and 901
 * error reports. Remote config sets the player options, the decode choice and whether kxnet is
 * enabled. Once release runs the engine stays inactive, and resetState must run before each new
 * session so the once-only report flags start cleared.
 */
package app.player

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Surface
import app.util3.orFalse
import app.util3.orZeroInt
import app.util3.orZeroLong
import app.util4.AsyncRunner
import app.util4.DelayUtils
import app.util4.NetworkUtils
import app.util4.WeakRefDelegate
import app.util.json.GsonUtils
import app.log.Logger
import app.audio.priority.MediaCallback
import app.audio.priority.MediaPlayer2
import app.audio.priority.PlaybackPosition
import app.audio.priority.PlayerEventListener
import app.audio.priority.PlayStateListener
import app.audio.priority.VideoListener
import keep.player.source.PlaybackItem
import com.gartetro.keep.data.model.config.PlayerDownloaderEntity
import com.gartetro.keep.kplayer.KPlayerErrorException
import com.calnozo.player.KPlayerCore
import org.json.JSONObject
import kotlin.math.abs

/**
 * Setting softwareDecode to true forces the software branch of the decode choice in
 * buildPlayerOptions. It can be changed later through setSoftwareDecode and takes effect on the
 * next prepare.
 */
internal class KPlayerEngine @JvmOverloads constructor(
    private val context: Context,
    private var softwareDecode: Boolean = false
) : MediaPlayer2 {

    private var retryCount: Int = 0
    /**
     * These flags belong to one session and resetState clears them. firstFrameReported lets only
     * one reportVvBegin go out, whether it comes from the render event, handleError or
     * reportStall. stallReported (set when the 900 error is sent) and endReported each stop
     * reportEndPlay from sending again.
     */
    private var firstFrameRendered = false
    private var firstFrameReported = false
    private var hasError = false
    private var stallReported = false
    private var endReported = false

    // 卡顿次数
    private var stallCount = 0

    private var isLive = false
    private var cdnHost: String? = null
    private var looping = false
    /**
     * Holds the last non-null surface passed to setSurface, so prepare can hand it to every newly
     * created core; start does nothing while this is null.
     */
    private var surface: Surface? = null

    private var playerCore: KPlayerCore? = null
    private var currentSource: PlaybackItem? = null

    /**
     * Updated by the buffering-update callback; getSpeed returns this value as a float.
     */
    private var bufferPercent = 0
    /**
     * Updated by every successful getCurrentPosition call and sent as the position in
     * handleError's report.
     */
    private var lastPosition = 0L
    /**
     * Set when prepare builds a new core; the first-frame, render and 900-path durations are all
     * measured from this time.
     */
    private var startTime = 0L
    /**
     * stallStartTime and recoverTime bracket a single stall. If recoverTime is still earlier than
     * stallStartTime, it holds the previous stall's value, which means the current stall has not
     * ended yet.
     */
    private var stallStartTime = 0L
    private var recoverTime = 0L
    private var volume = 1f

    private var eventListener: PlayerEventListener? by WeakRefDelegate()
    @set:JvmName("setVideoListenerRef")
    private var videoListener: VideoListener? by WeakRefDelegate()
    private var stateListener: PlayStateListener? by WeakRefDelegate()
    private var bandwidthListener: MediaCallback? by WeakRefDelegate()

    // 播放状态：1 空闲，2 加载中，3 播放，4 暂停
    private var playState = 1
    /**
     * Both latencies start at -1 and only the matching info events overwrite them, so a begin
     * report sent before those events carries -1.
     */
    private var firstFrameLatency = -1L
    private var renderLatency = -1L
    /**
     * Must be declared before loadingThreshold, because property initializers run in order;
     * readLoadingThreshold reads this value while the object is being constructed.
     */
    private val defaultLoadingThreshold = 200L
    private val loadingThreshold: Long = readLoadingThreshold()
    /**
     * Only release clears this, and nothing sets it back. After release, prepare, start and pause
     * return at once, and stop only sends its reports.
     */
    private var active = true

    private val logTag = "KPlayer"
    /**
     * Stays -1 until the prepared callback parses the "downloader" media meta entry, and stays -1
     * if that entry is missing or is not an integer.
     */
    private var downloaderType = -1
    /**
     * Set from the native invoke callback and cleared by resetState; every report passes it along.
     */
    private var connectIp = ""
    /**
     * Set to -1 when the core is null at the moment of a stall.
     */
    private var stallPosition = -1L // 卡顿时记录
    private val downloaderKey = "downloader"

    /**
     * Runs after the property initializers above, so the loading threshold has already been read
     * from config before initPlayerCore is called here.
     */
    init {
        if (!PlayerCore.initialized.get()) {
            PlayerCore.initPlayerCore()
        }
    }

    fun setLooping2(value: Boolean) {
        looping = value
    }

    fun setCdnHost(host: String?) {
        cdnHost = host
    }

    /**
     * prepare calls this right after creating a core and calling resetState, so the callbacks
     * write into the fields of the session just started. If an exception is thrown, it is logged
     * and triggers the log upload, and any listener not yet registered stays unset.
     */
    private fun bindPlayerListeners() {
        try {
            playerCore?.setOnBufferingUpdateListener { kPlayerCore, i ->
                bufferPercent = i
            }
            // Completion moves the state to idle and sends the end report. It then clears
            // currentSource, so a later prepare with the same item builds a new core instead of
            // just calling start.
            playerCore?.setOnCompletionListener { kPlayerCore ->
                val oldState = playState
                playState = 1
                eventListener?.onSizeChanged(oldState, playState)
                reportEndPlay()
                currentSource = null
            }

            // sarNum and sarDen are ignored; the listener always receives 0 and 1f as its last two
            // arguments.
            playerCore?.setOnVideoSizeChangedListener { mp, width, height, sarNum, sarDen ->
                videoListener?.onVideoSizeChanged(width, height, 0, 1f);
            }

            playerCore?.setOnErrorListener { kPlayerCore, what, extra ->
                val error = KPlayerErrorException(what, extra)
                // stop runs first: it sends any pending 900 or end report and already sets
                // playState to 1 with its own notification. After that, the listener receives the
                // state change and the error.
                stop()
                val oldState = playState
                playState = 1
                eventListener?.onSizeChanged(oldState, playState)
                eventListener?.onError(error)

                Logger.shared.error(logTag, "player error what is " + what + " extra is " + extra)
                true
            }

            // Returns false for every event, including the one that supplies the IP; if args has
            // no "ip", the IP is set to empty.
            playerCore?.setOnNativeInvokeListener { what, args ->
                // 记录连接 IP
                if (what == 131074) {
                    connectIp = args.getString("ip", "")
                    Logger.shared.info(logTag, "ip is $connectIp")
                }
                false
            }

            // Every info event ends with a notification to eventListener with the old and new
            // playState, even when the state did not change, followed by the first-frame report
            // check.
            playerCore?.setOnInfoListener { kPlayerCore, what, extra ->
                val oldState = playState
                when (what) {
                    10005 -> {
                        playState = 2
                    }

                    10008 -> {
                        // Leaves the loading state for 3 if the core reports it is playing, and
                        // for 4 otherwise.
                        playState = if (playerCore?.isPlaying.orFalse()) 3 else 4
                    }

                    // 首帧耗时
                    10002 ->
                        firstFrameLatency = System.currentTimeMillis() - startTime

                    // 开始渲染
                    3 -> {
                        playState = 3
                        firstFrameRendered = true
                        // Sets the render flag, so the check after the when block sends the begin
                        // report using this latency.
                        renderLatency = System.currentTimeMillis() - startTime
                    }

                    701 -> {
                        stallStartTime = System.currentTimeMillis()
                        playState = 2
                        stallPosition = playerCore?.currentPosition ?: -1L
                        // The check runs loadingThreshold ms later. With the default of 200, a
                        // stall that starts at t=1000 and recovers at t=1150 gives 150 < 200 with
                        // recoverTime > stallStartTime, so nothing is sent. A stall still running
                        // at t=1200 finds recoverTime from an earlier stall (below 1000), so it
                        // sends the begin report.
                        DelayUtils.postDelayed({
                            if (recoverTime - stallStartTime < loadingThreshold && recoverTime > stallStartTime) {
                                // 时间小于阈值则不上报
                            } else {
                                // If extra is 0, it is reported as 3; any other value is passed
                                // through unchanged.
                                PlayerTrackHelper.reportBeginLoading(
                                    currentSource?.duration.orZeroInt(),
                                    currentSource?.index.orZeroInt(),
                                    currentSource?.name ?: "",
                                    NetworkUtils.isWifiConnected(context),
                                    System.currentTimeMillis(),
                                    stallPosition,
                                    if (extra == 0) 3 else extra,
                                    downloaderType,
                                    retryCount,
                                    connectIp
                                )
                            }
                        }, loadingThreshold)
                    }

                    702 -> {
                        playState = if (playerCore?.isPlaying.orFalse()) 3 else 4
                        recoverTime = System.currentTimeMillis()
                        // The recovery side uses the same threshold. For the stall above
                        // recovering at t=1300, 300 >= 200, so the end report carries 300. A stall
                        // shorter than the threshold sends neither report.
                        if (recoverTime - stallStartTime < loadingThreshold) {
                            // 时间小于阈值则不上报
                        } else {
                            PlayerTrackHelper.reportEndLoading(
                                currentSource?.duration.orZeroInt(),
                                currentSource?.index.orZeroInt(),
                                currentSource?.name ?: "",
                                NetworkUtils.isWifiConnected(context),
                                System.currentTimeMillis(),
                                stallPosition,
                                recoverTime - stallStartTime,
                                downloaderType,
                                retryCount,
                                connectIp
                            )
                        }
                    }
                }

                eventListener?.onSizeChanged(oldState, playState)
                // Fires once per session. handleError and reportStall set the same flag, so
                // whichever of them comes first sends the only begin report.
                if (firstFrameRendered && !firstFrameReported) {
                    firstFrameReported = true
                    PlayerTrackHelper.reportVvBegin(
                        currentSource?.duration.orZeroInt(),
                        currentSource?.index ?: 0,
                        currentSource?.name ?: "",
                        NetworkUtils.isWifiConnected(context),
                        System.currentTimeMillis(),
                        0,
                        0,
                        firstFrameLatency,
                        renderLatency,
                        getVideoDecoderType(),
                        getStreamMeta("codec_name"),
                        downloaderType,
                        retryCount,
                        renderLatency,
                        connectIp
                    )
                }

                true
            }
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer  set listener error " + e.message)
            reportFailure()
        }
    }

    /**
     * Unlike setLooping, this always applies the value and always notifies stateListener, passing
     * true for any volume at or below 0.
     */
    fun setVolume(volume: Float) {
        this.volume = volume
        try {
            playerCore?.setVolume(volume, volume)
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer set volume error " + e.message)
            reportFailure()
        }
        stateListener?.onPlayStateChanged(volume <= 0f)
    }

    /**
     * Sends the error report with the position cached by getCurrentPosition. It sets hasError so
     * reportStall will not also send 900. If no begin report has gone out yet, it sends one with
     * the error code, -1 latencies and the time elapsed since startTime.
     */
    fun handleError(playerError: KPlayerErrorException) {
        PlayerTrackHelper.reportVvError(
            currentSource?.duration.orZeroInt(),
            currentSource?.index.orZeroInt(),
            currentSource?.name ?: "",
            NetworkUtils.isWifiConnected(context),
            System.currentTimeMillis(),
            playerError.errorCode,
            0,
            getVideoDecoderType(),
            getStreamMeta("codec_name"),
            downloaderType,
            0,
            lastPosition,
            connectIp
        )
        hasError = true
        reportFailure()

        // 结束首帧时间
        if (!firstFrameReported) {
            firstFrameReported = true
            PlayerTrackHelper.reportVvBegin(
                currentSource?.duration.orZeroInt(),
                currentSource?.index.orZeroInt(),
                currentSource?.name ?: "",
                NetworkUtils.isWifiConnected(context),
                System.currentTimeMillis(),
                playerError.errorCode,
                0,
                -1,
                -1,
                getVideoDecoderType(),
                getStreamMeta("codec_name"),
                downloaderType,
                retryCount,
                System.currentTimeMillis() - startTime,
                connectIp
            )
        }
    }

    // 未出首帧、未播放且无错误时结束，上报 900
    private fun reportStall() {
        try {
            // isPlaying is read from the core, which is why stop and release call this before
            // stopping the core. Setting stallReported here stops reportEndPlay from sending an
            // end report after the 900 error.
            if (!firstFrameReported && !playerCore?.isPlaying.orFalse() && !hasError) {
                firstFrameReported = true
                stallReported = true
                PlayerTrackHelper.reportVvError(
                    currentSource?.duration.orZeroInt(),
                    currentSource?.index.orZeroInt(),
                    currentSource?.name ?: "",
                    NetworkUtils.isWifiConnected(context),
                    System.currentTimeMillis(),
                    900,
                    stallCount,
                    getVideoDecoderType(),
                    getStreamMeta("codec_name"),
                    downloaderType,
                    retryCount,
                    0,
                    connectIp
                )

                PlayerTrackHelper.reportVvBegin(
                    currentSource?.duration.orZeroInt(),
                    currentSource?.index ?: 0,
                    currentSource?.name ?: "",
                    NetworkUtils.isWifiConnected(context),
                    System.currentTimeMillis(),
                    900,
                    0,
                    -1,
                    -1,
                    getVideoDecoderType(),
                    getStreamMeta("codec_name"),
                    downloaderType,
                    retryCount,
                    (System.currentTimeMillis() - startTime),
                    connectIp
                )
            }
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer  get info error " + e.message)
            reportFailure()
        }
    }

    override fun prepare(source: PlaybackItem, position: PlaybackPosition?) {
        // The scheduler is started even when the engine is inactive and the method then returns.
        PlayerTrackHelper.startScheduler()
        if (!active) {
            return
        }
        try {
            // Uses PlaybackItem equality. If the same item is requested and the state is not idle,
            // playback just resumes. playFrom sets the state to 1 to skip this branch and rebuild
            // with a start position.
            if (source == currentSource && playState != 1) {
                // 同一视频进行切换
                start()
            } else {
                // The old core reference is captured before playerCore is replaced, so the release
                // handed to AsyncRunner acts on the previous core and not on the one assigned
                // below.
                val oldPlayerCore = playerCore
                AsyncRunner.execute {
                    oldPlayerCore?.release()
                }
                try {
                    playerCore = KPlayerCore(context)
                } catch (err: Throwable) {
                    // playerCore stays null, so later calls through it do nothing. The 901 report
                    // carries the previous item's details, because currentSource has not been
                    // updated yet.
                    playerCore = null
                    PlayerTrackHelper.reportVvError(
                        currentSource?.duration.orZeroInt(),
                        currentSource?.index.orZeroInt(),
                        currentSource?.name ?: "",
                        NetworkUtils.isWifiConnected(context),
                        System.currentTimeMillis(),
                        901,
                        stallCount,
                        getVideoDecoderType(),
                        getStreamMeta("codec_name"),
                        downloaderType,
                        retryCount,
                        0,
                        connectIp
                    )
                    // 初始化时直接报错，需要回调错误
                    eventListener?.onError(KPlayerErrorException(901, 0))
                    Logger.shared.error(logTag, "kplayer new playerCore error " + err.message)
                    reportFailure()
                    return
                }

                // Flags are reset and listeners bound on the new core before setDataSource, so no
                // callback from this session sees the previous session's flags. The stored surface
                // is then passed to the new core.
                resetState() // 重置状态
                bindPlayerListeners()
                setSurface(surface)
                this.currentSource = source
                startTime = System.currentTimeMillis()
                val optionsMap: MutableMap<String, String> = buildPlayerOptions()
                // 根据 position 参数设置起播信息
                if (position != null) {
                    // The start position is passed to the core as a string: for example, a
                    // position of 15000 becomes "15000".
                    optionsMap["seek-at-start"] = "${position.position}"
                }
                playerCore?.setDataSource(source.name, optionsMap)
                playerCore?.prepareAsync()

                // The prepared callback reads the downloader meta and then starts playback itself.
                playerCore?.setOnPreparedListener { kPlayerCore ->
                    downloaderType = getMediaMeta(downloaderKey).toIntOrNull() ?: -1
                    playerCore?.start()
                }
            }
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer play error " + e.message)
            reportFailure()
        }
    }

    /**
     * Clears the per-session report flags and the captured meta before each new core. The
     * latencies, stallCount, lastPosition and playState are left unchanged.
     */
    private fun resetState() {
        downloaderType = -1
        connectIp = ""
        firstFrameRendered = false
        firstFrameReported = false
        hasError = false
        stallReported = false
        endReported = false
        stallPosition = -1L
    }

    /**
     * Sends at most once per session and not at all after a 900 error. Position and cached
     * duration are read from the core, and both are 0 when there is no core.
     */
    private fun reportEndPlay() {
        if (stallReported || endReported) return
        try {
            endReported = true
            PlayerTrackHelper.reportVvEnd(
                currentSource?.duration.orZeroInt(),
                currentSource?.index.orZeroInt(),
                currentSource?.name ?: "",
                NetworkUtils.isWifiConnected(context),
                System.currentTimeMillis(),
                playerCore?.currentPosition.orZeroLong(),
                playerCore?.videoCachedDuration.orZeroLong(),
                downloaderType,
                retryCount,
                connectIp
            )
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer  trackEndPlay error " + e.message)
            reportFailure()
        }
    }

    override fun setVideoListener(listener: VideoListener?) {
        videoListener = listener
    }

    /**
     * Needs to be active, have a current item and have a surface. playState is not changed here;
     * the info events update it.
     */
    override fun start() {
        if (!active) {
            return
        }
        if (currentSource != null && surface != null) {
            try {
                playerCore?.start()
            } catch (e: Throwable) {
                Logger.shared.error(logTag, "kplayer start error " + e.message)
                reportFailure()
            }
        }
    }

    private fun reportFailure() {
        PlayerTrackHelper.exportAndUploadLogs(context)
    }

    /**
     * The parameter is treated as mute: true targets volume 0 and false targets 1. If volume
     * already equals the target, nothing is applied and stateListener is not notified. For
     * example, after setVolume(0.5f) either value applies, but repeating the same call does
     * nothing.
     */
    override fun setLooping(isMute: Boolean) {
        val newVolume = if (isMute) 0f else 1f
        if (newVolume != volume) {
            try {
                volume = newVolume
                playerCore?.setVolume(newVolume, newVolume)
                stateListener?.onPlayStateChanged(isMute)
            } catch (e: Throwable) {
                Logger.shared.error(logTag, "kplayer set volume error " + e.message)
                reportFailure()
            }
        }
    }

    override fun getDataSource(): PlaybackItem? {
        return currentSource
    }

    /**
     * Returns the buffered percentage, so a value of 42 comes back as 42.0f.
     */
    override fun getSpeed(): Float {
        return bufferPercent.toFloat()
    }

    override fun getCurrentPosition(): Long {
        // Returns 0 when there is no core. When the call throws, it returns 0 and keeps the
        // previous lastPosition.
        val position = try {
            val current = playerCore?.currentPosition.orZeroLong()
            lastPosition = current
            current
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer get position error " + e.message)
            reportFailure()
            0L
        }
        return position
    }

    override fun setPlayStateListener(listener: PlayStateListener?) {
        stateListener = listener
    }

    override fun setErrorListener(listener: PlayerEventListener?) {
        eventListener = listener
    }

    override fun setMediaListener(listener: MediaCallback?) {
        bandwidthListener = listener
    }

    override fun getDuration(): Long {
        // Returns 0 when there is no core or the core call throws.
        return try {
            playerCore?.duration.orZeroLong()
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer get duration error " + e.message)
            reportFailure()
            0L
        }
    }

    /**
     * A missing config, invalid JSON or a missing "loading_threshold" key all result in
     * defaultLoadingThreshold (200).
     */
    private fun readLoadingThreshold(): Long {
        val sdkJson = PlayerCore.commonConfigProvider?.config?.data?.generalConfigs?.kPlayerSdkConfig
        var threshold = defaultLoadingThreshold
        if (sdkJson != null) {
            threshold = try {
                JSONObject(sdkJson).optLong("loading_threshold", defaultLoadingThreshold)
            } catch (e: Throwable) {
                defaultLoadingThreshold
            }
        }
        return threshold
    }

    private fun getMediaMeta(value: String): String {
        // Returns an empty string when there is no core, no media meta or no entry for the key.
        return playerCore?.mediaMeta?.getString(value) ?: ""
    }

    // 查询软解硬解信息
    private fun getVideoDecoderType(): Int {
        // Returns 0 when there is no core; an exception also returns 0 and triggers the log
        // upload.
        return try {
            playerCore?.videoDecoder.orZeroInt()
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer getVideoDecoder error" + e.message)
            reportFailure()
            0
        }
    }

    override fun pause() {
        if (!active) {
            return
        }
        try {
            playerCore?.pause()
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer pause error " + e.message)
            reportFailure()
        }
        // State 4 is set and announced even when the core's pause call threw.
        val oldState = playState
        playState = 4
        eventListener?.onSizeChanged(oldState, playState)
    }

    private fun getStreamMeta(value: String): String {
        // forEach is inline, so the return inside it exits getStreamMeta with the requested key
        // from the first stream whose type is "video". If an element is not a Bundle, the cast
        // throws, and the catch returns an empty string.
        return try {
            (playerCore?.mediaMeta?.get("streams") as? ArrayList<*>)?.forEach { stream ->
                if ((stream as Bundle).get("type") == "video") {
                    return stream.getString(value) ?: ""
                }
            }
            ""
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer getMediaMeta error" + e.message)
            reportFailure()
            ""
        }
    }

    /**
     * Synchronized on the instance. active is cleared first, and reportStall runs while the core
     * still exists. playState is set to 1 and announced even when stopping or releasing throws.
     */
    @Synchronized
    override fun release() {
        try {
            active = false
            reportStall()
            playerCore?.stop()
            playerCore?.release()
            playerCore = null
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer get mediaMeta error " + e.message)
            reportFailure()
        }
        val oldState = playState
        playState = 1
        eventListener?.onSizeChanged(oldState, playState)
    }

    internal fun setSoftwareDecode(softwareDecode: Boolean) {
        this.softwareDecode = softwareDecode
    }

    private fun buildPlayerOptions(): MutableMap<String, String> {
        val config = PlayerCore.commonConfigProvider?.config
        val configData = config?.data?.generalConfigs
        // kPlayer264hw is split on commas without trimming, so with "A, B" the model "B" does not
        // match because the stored entry is " B".
        val hardwareDecodeModel = configData?.kPlayer264hw?.split((","))
        val kPlayerConfig = configData?.kPlayerPlayerConfig
        // 未知情况默认是 false, 开启硬解码
        val needHardwareDecode =
            if (softwareDecode) 1 else when (PlayerCore.getDecodeMode()) {
                1 -> 0
                2 -> 1
                else -> if (hardwareDecodeModel?.contains(Build.MODEL).orFalse()) 1 else 0
            }
        // If cdnHost is set, isKxnetAllowed alone decides; shouldUseKxnet is used only when no
        // host has been set.
        val useKxnet = cdnHost?.let { host ->
            isKxnetAllowed(host)
        } ?: shouldUseKxnet()
        val playerOptions: MutableMap<String, String> = mutableMapOf(
            "loop" to if (looping) "0" else "1",
            "prefer_hardware_decode" to if (needHardwareDecode != 0) "0" else "1",
            "is_live" to if (isLive) "1" else "0",
            "kxnet" to if (useKxnet) "1" else "0",
            "start-on-prepared" to "0",
            "enable-accurate-seek" to "1"
        )
        // 用下发的 KPlayer 配置项覆盖默认选项
        if (kPlayerConfig != null) {
            // Every key in the remote JSON replaces the default with the same name, and the value
            // is stored as its string form. Invalid JSON is logged and the defaults are kept.
            try {
                val json = JSONObject(kPlayerConfig)
                val keysIterator = json.keys()
                while (keysIterator.hasNext()) {
                    val key = keysIterator.next() ?: ""
                    val value = json.opt(key)?.toString() ?: ""
                    playerOptions[key] = value
                }
            } catch (e: Throwable) {
                Logger.shared.error(
                    logTag,
                    "kplayer kPlayerConfig parse error $kPlayerConfig ${e.message}"
                )
            }
        }
        return playerOptions
    }

    /**
     * Ignores every key and value.
     */
    override fun setOption(key: String, value: Any?) {
        // no impl
    }

    override fun seekTo(position: Long) {
        // Does nothing until an item has been set by prepare.
        if (currentSource != null) {
            try {
                playerCore?.seekTo(position)
            } catch (e: Throwable) {
                Logger.shared.error(logTag, "kplayer seek error " + e.message)
                reportFailure()
            }
        }
    }

    override fun setSurface(surface: Surface?) {
        // A null surface is ignored, so the previous one is kept for the next prepare.
        if (surface != null) {
            this.surface = surface
            try {
                playerCore?.setSurface(surface, false)
            } catch (e: Throwable) {
                Logger.shared.error(logTag, "kplayer set surface error " + e.message)
                reportFailure()
            }
        }
    }

    internal fun playFrom(position: Long) {
        val source = currentSource
        if (source != null) {
            // Setting state 1 stops prepare from taking the resume branch, so it builds a new core
            // that starts at the given position.
            playState = 1
            prepare(source, PlaybackPosition(position, 1))
        }
    }

    override fun stop() {
        try {
            // Both reports are sent before the active check. When the engine is inactive, the
            // return inside try exits the method, so stopScheduler is not reached.
            reportStall()
            reportEndPlay()
            if (!active) {
                return
            }

            this.currentSource = null
            val oldState = playState
            playState = 1
            eventListener?.onSizeChanged(oldState, playState)
            playerCore?.stop()
        } catch (e: Throwable) {
            Logger.shared.error(logTag, "kplayer stop error " + e.message)
            reportFailure()
        }
        PlayerTrackHelper.stopScheduler()
    }

    /**
     * Returns false when the config is missing or the switch is 0. Otherwise, a whitelisted userId
     * returns true, an empty userId or a zero bucketCount returns false, and in the remaining
     * cases the result depends on the user's bucket matching bucketList.
     */
    private fun shouldUseKxnet(): Boolean {
        val config = PlayerCore.commonConfigProvider?.config
        val configData = config?.data?.generalConfigs
        val configFlag = configData?.kPlayerKXnet
        val entity = GsonUtils.fromJson(
            configFlag,
            PlayerDownloaderEntity::class.java
        )
        val userId = PlayerCore.userInfoProvider?.userId ?: ""
        if (entity == null || entity.switchValue == 0) {
            return false
        }

        if (entity.whiteList?.contains(userId) == true) {
            return true
        }

        if (userId.isEmpty() || entity.bucketCount == 0) return false

        // For example, with a hash of -7 and a bucketCount of 5, -7 % 5 is -2, and abs gives
        // bucket 2.
        val bucket = abs(userId.hashCode() % entity.bucketCount)

        var matched = false
        entity.bucketList?.forEach {
            // An entry without "-" must equal the bucket exactly. An entry "a-b" with two integer
            // parts is an inclusive range, so "0-3" matches bucket 2. Entries of any other form
            // are ignored.
            if (!it.contains("-") && it == bucket.toString()) {
                return true
            }

            val arr = it.split("-")
            if (it.contains("-") && arr.size == 2) {
                val inRange = try {
                    val min = arr[0].toInt()
                    val max = arr[1].toInt()
                    bucket in min..max
                } catch (e: Exception) {
                    false
                }
                if (inRange) {
                    matched = true
                }
            }
        }
        return matched
    }

    /**
     * Checks are applied in order: empty config, switch 0, a host not listed in "scenes", or an
     * app version below minVersion each return false. A whitelisted user returns true, and
     * otherwise the bucket match decides. Any exception returns false.
     */
    private fun isKxnetAllowed(cdnHost: String?): Boolean {
        val configData = PlayerCore.commonConfigProvider?.config?.data?.generalConfigs
        val configJson = configData?.kPlayerKXnet2
        if (configJson.isNullOrEmpty()) return false

        try {
            val jsonObj = JSONObject(configJson)
            val entity = GsonUtils.fromJson(
                configJson,
                PlayerDownloaderEntity::class.java
            ) ?: return false
            val scenes = jsonObj.optJSONArray("scenes")
            val minVersion = jsonObj.optString("minVersion")
            // A null versionName becomes an empty string, which isVersionAtLeast rejects. So
            // whenever minVersion is set and there is no version name, the result is false.
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            val userId = PlayerCore.userInfoProvider?.userId.orEmpty()

            if (entity.switchValue == 0) return false

            var sceneMatched = false
            scenes?.let {
                for (i in 0 until it.length()) {
                    if (it.optString(i) == cdnHost) {
                        sceneMatched = true
                        break
                    }
                }
            }
            if (!sceneMatched) return false

            if (minVersion.isNotEmpty() && !isVersionAtLeast(appVersion, minVersion)) return false

            if (entity.whiteList?.contains(userId) == true) return true

            if (userId.isNotEmpty() && entity.bucketCount > 0) {
                val bucket = abs(userId.hashCode() % entity.bucketCount)
                // Parts that are not integers make a range entry fail. An entry that does not
                // split into two parts must equal the bucket string exactly.
                val matched = (entity.bucketList ?: emptyList()).any { range ->
                    val parts = range.split("-")
                    if (parts.size == 2) {
                        val start = parts[0].toIntOrNull()
                        val end = parts[1].toIntOrNull()
                        start != null && end != null && bucket in start..end
                    } else {
                        range == bucket.toString()
                    }
                }
                if (matched) return true
            }

            return false

        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 比较两个版本号，current >= required 返回 true
     */
    private fun isVersionAtLeast(current: String, required: String): Boolean {
        // map is inline, so a non-numeric part returns false from the whole method. Missing
        // trailing parts count as 0. For example, "1.10" against "1.9.0" returns true at the
        // second part (10 > 9), and "1.2" against "1.2.0" returns true because all parts are
        // equal.
        val currentParts = current.split(".").map { it.toIntOrNull() ?: return false }
        val requiredParts = required.split(".").map { it.toIntOrNull() ?: return false }
        val maxLen = maxOf(currentParts.size, requiredParts.size)
        for (i in 0 until maxLen) {
            val cur = currentParts.getOrElse(i) { 0 }
            val req = requiredParts.getOrElse(i) { 0 }
            if (cur != req) return cur > req
        }
        return true // 版本号完全相等
    }
}
