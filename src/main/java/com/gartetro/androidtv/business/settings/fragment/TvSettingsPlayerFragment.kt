/*
 * Lets the user pick the player's decode and render modes and a test video source, and runs a
 * guided check for a mode pair that shows a picture. startDetect saves the current pair, builds a
 * list of pairs and starts a background diagnosis. nextDetectStep applies each pair in turn and
 * plays the test video in a fresh player. The user's yes or no moves the check to finishDetect or
 * to the next step. Logs are exported only after both the check has ended and the diagnosis
 * callback for the same round has arrived. Leaving the page mid-check puts the saved pair back.
 */
package com.gartetro.androidtv.business.settings.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment
import com.gartetro.keep.kplayer.KeepVideoView2
import keep.player.render.ScaleType
import app.diagnose.DebugActions
import app.diagnose.NetworkDiagnose
import app.player.PlayerCore
import app.util3.setEnabledFocusable
import app.util3.setVisible
import app.config.AppContextHolder
import app.util4.AppResources
import app.util4.ToastUtils
import device.util.AppInfoUtils
import java.io.File

class TvSettingsPlayerFragment : BaseFragment() {

    /**
     * A new map is built on every read, but its views come from the cache. Each key is the mode
     * value passed to PlayerCore and compared in highlightOption.
     */
    private val decodeOptions
        get() = mapOf(
            0 to findViewCached<TextView>(R.id.textDecodeAuto)!!,
            1 to findViewCached<TextView>(R.id.textDecodeHardware)!!,
            2 to findViewCached<TextView>(R.id.textDecodeSoftware)!!
        )
    private val renderOptions
        get() = mapOf(
            0 to findViewCached<TextView>(R.id.textRenderAuto)!!,
            1 to findViewCached<TextView>(R.id.textRenderSurface)!!,
            2 to findViewCached<TextView>(R.id.textRenderTexture)!!
        )
    private val sourceOptions
        get() = mapOf(
            0 to findViewCached<TextView>(R.id.textSourceLocal)!!,
            1 to findViewCached<TextView>(R.id.textSourceOnline)!!
        )
    /**
     * Only chooses the video for the next check and is not stored anywhere, so every new fragment
     * instance starts at 0.
     */
    private var sourceType = 0 // 0本地视频, 1在线视频
    private var savedSetting: Pair<Int, Int>? = null // null代表当前不在检测中
    private var videoView: KeepVideoView2? = null
    private var videoPath: String? = null
    /**
     * Increased on each start so a diagnosis callback from an earlier round can be told apart and
     * ignored.
     */
    private var detectRound = 0
    private var detectFinished = false // 检测流程是否已结束
    private var detectPassed = false // 本轮后台诊断是否已回调

    private var detectSteps: List<Pair<Int, Int>> = emptyList()
    /**
     * Starts one before the first step because nextDetectStep increments before reading.
     */
    private var stepIndex = -1

    override fun onViewInflated(containerView: View, savedInstanceState: Bundle?) {
        // 播放设置：解码方式
        for ((key, view) in decodeOptions) {
            view.setOnClickListener {
                PlayerCore.setDecodeMode(key)
                highlightOption(decodeOptions, key)
            }
        }
        // 播放设置：渲染方式
        for ((key, view) in renderOptions) {
            view.setOnClickListener {
                PlayerCore.setRenderMode(key)
                highlightOption(renderOptions, key)
            }
        }
        // 视频源切换
        for ((key, view) in sourceOptions) {
            view.setOnClickListener {
                sourceType = key
                highlightOption(sourceOptions, key)
            }
        }

        // 开始检测
        findViewCached<TextView>(R.id.textDetectStart)!!
            .setOnClickListener { startDetect() }
        // 恢复默认值
        findViewCached<TextView>(R.id.textRestoreDefault)!!
            .setOnClickListener { restoreDefaultSettings() }
        // 确认有画面
        findViewCached<TextView>(R.id.textDetectYes)!!
            .setOnClickListener {
                NetworkDiagnose.logMessage("step ${stepIndex+1} answer:yes")
                // A yes keeps the pair of the current step, since finishDetect clears savedSetting
                // without applying it.
                finishDetect(true)
            }
        // 确认没画面
        findViewCached<TextView>(R.id.textDetectNo)!!
            .setOnClickListener {
                NetworkDiagnose.logMessage("step ${stepIndex+1} answer:no")
                // A no moves on, and after the last step the saved pair is restored.
                nextDetectStep()
            }

        // 初始化UI
        refreshOptionHighlights()
        // sourceType is not owned by PlayerCore, so it is highlighted from the field rather than
        // by refreshOptionHighlights.
        highlightOption(sourceOptions, sourceType)
        setDetectViewsVisible(false)
    }


    // ---------------- 生命周期 ----------------

    override fun onDestroyView() {
        // 检测中离开页面需回退到检测前的设置
        savedSetting?.let {
            // savedSetting is non-null only while a check is running, so this undoes a
            // half-finished check.
            applyPlayerSetting(it)
            NetworkDiagnose.logMessage("detect canceled, restore decode:${it.first} render:${it.second}")
        }
        savedSetting = null
        // Must run before clearViewCache and while the cache still holds the container, because it
        // removes the player through findViewCached.
        releaseVideoView()
        super.onDestroyView()
        clearViewCache()
    }

    private fun applyPlayerSetting(setting: Pair<Int, Int>) {
        PlayerCore.setDecodeMode(setting.first)
        PlayerCore.setRenderMode(setting.second)
    }

    // ---------------- UI ----------------

    private fun refreshOptionHighlights() {
        highlightOption(decodeOptions, PlayerCore.getDecodeMode())
        highlightOption(renderOptions, PlayerCore.getRenderMode())
    }

    /**
     * Sets the checked icon as the right drawable of the matching key only. If selected matches no
     * key, every icon is cleared.
     */
    private fun highlightOption(options: Map<Int, TextView>, selected: Int) {
        for ((key, view) in options) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (key == selected) AppResources.getDrawable(R.drawable.ic_tv_setting_radio_checked) else null,
                null
            )
        }
    }

    private fun setDetectViewsVisible(visible: Boolean) {
        findViewCached<FrameLayout>(R.id.containerPlayer)!!.setVisible(visible)
        findViewCached<TextView>(R.id.textDetectQuestion)!!.setVisible(visible)
        findViewCached<TextView>(R.id.textDetectYes)!!.setVisible(visible)
        findViewCached<TextView>(R.id.textDetectNo)!!.setVisible(visible)
    }

    /**
     * Blocks changes to modes and source during a check, so the saved pair and the steps stay
     * consistent.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        (decodeOptions.values + renderOptions.values + sourceOptions.values).forEach {
            it.setEnabledFocusable(enabled)
        }
        findViewCached<TextView>(R.id.textDetectStart)!!.setEnabledFocusable(enabled)
        findViewCached<TextView>(R.id.textRestoreDefault)!!.setEnabledFocusable(enabled)
    }

    // ---------------- 检测 ----------------

    private fun startDetect() {
        // A null path, whatever the source, ends here before any state changes.
        val path = getLocalVideoPath()
        if (path == null) {
            ToastUtils.showResText(R.string.app_tv_setting_player_detect_failed)
            return
        }
        videoPath = path
        // The current pair is always tried first. distinct drops it from the later entries. For
        // example, an origin of (2, 1) gives three steps, (2,1), (1,2), (2,2), and an origin of
        // (0, 0) gives four.
        val origin = PlayerCore.getDecodeMode() to PlayerCore.getRenderMode()
        savedSetting = origin
        // 串行检测：先当前设置，再依次尝试其它解码与渲染组合
        detectSteps = listOf(
            origin,
            2 to 1,
            1 to 2,
            2 to 2,
        ).distinct()
        stepIndex = -1
        detectFinished = false
        detectPassed = false
        NetworkDiagnose.logMessage(
            "detect start model:${Build.MODEL} manufacturer:${Build.MANUFACTURER} android:${Build.VERSION.RELEASE} app:${AppInfoUtils.getVersionName(context)} source:${if (sourceType == 0) "local_1x1" else "online_16x9"} decode:${origin.first} render:${origin.second}"
        )
        // The round is captured in the lambda. If a new check starts before the callback,
        // detectRound has moved on and the old callback is dropped.
        val round = ++detectRound
        NetworkDiagnose.diagnoseAsync {
            // 只处理当前这一轮检测的回调
            if (round == detectRound) {
                // Either this or finishDetect can come second, and whichever does triggers the
                // export.
                detectPassed = true
                notifyIfDetectSucceeded()
            }
        }
        setDetectViewsVisible(true)
        setControlsEnabled(false)
        nextDetectStep()
    }

    private fun nextDetectStep() {
        // With index -1 from startDetect, the first call shows step 1 of detectSteps.size.
        stepIndex++
        if (stepIndex >= detectSteps.size) {
            // 全部步骤都没确认检测成功，恢复检测前的设置
            savedSetting?.let { applyPlayerSetting(it) }
            // Also counts as the end of the check, so logs can still be exported after a failed
            // run.
            finishDetect(false)
            return
        }
        val setting = detectSteps[stepIndex]
        applyPlayerSetting(setting)
        refreshOptionHighlights()
        NetworkDiagnose.logMessage(
            "step ${stepIndex + 1}/${detectSteps.size} decode:${setting.first} render:${setting.second}"
        )
        findViewCached<TextView>(R.id.textDetectQuestion)!!.text =
            AppResources.getFormattedString(R.string.app_tv_setting_player_detect_question, stepIndex + 1, detectSteps.size)
        // Each step gets a new player, so the new decode and render modes take effect on a player
        // created after they are set.
        releaseVideoView()
        val context = requireContext()
        val player = KeepVideoView2(context)
        findViewCached<FrameLayout>(R.id.containerPlayer)!!.addView(player)
        // 本地1:1视频居中裁剪，在线16:9视频居中适应
        player.scaleType =
            if (sourceType == 0) ScaleType.CENTER_CROP else ScaleType.FIT_CENTER
        player.kDownloaderScene = "player_detect"
        // Looping keeps the picture on screen until the user answers.
        player.setLooping(true)
        player.startPlayback(videoPath)
        videoView = player
        // 默认焦点放在"看到了"按钮上
        findViewCached<TextView>(R.id.textDetectYes)!!.requestFocus()
    }

    private fun finishDetect(success: Boolean) {
        // Cleared first so that onDestroyView will not restore a pair after the check has ended.
        savedSetting = null
        releaseVideoView()
        setDetectViewsVisible(false)
        setControlsEnabled(true)
        refreshOptionHighlights()
        findViewCached<TextView>(R.id.textDetectStart)!!.requestFocus()
        NetworkDiagnose.logMessage(
            "detect end success:$success decode:${PlayerCore.getDecodeMode()} render:${PlayerCore.getRenderMode()}"
        )
        ToastUtils.showResText(
            if (success) R.string.app_tv_setting_player_detect_success
            else R.string.app_tv_setting_player_detect_failed
        )
        // Set after the toast and logging, then checked together with detectPassed, so that the
        // export happens only once both flags are true.
        detectFinished = true
        notifyIfDetectSucceeded()
    }

    private fun notifyIfDetectSucceeded() {
        // Both flags are reset in startDetect, so a previous round cannot satisfy this check.
        if (!detectFinished || !detectPassed) return
        DebugActions.exportLogs(AppContextHolder.getContext())
    }

    private fun getLocalVideoPath(): String? {
        // 在线视频源：直接使用线上16:9视频
        if (sourceType == 1) {
            return "https://static.cdn.example/media/player_detect_16x9.mp4"
        }

        return try {
            val file = File(requireContext().filesDir, "tv_player_detect_1x1.mp4")
            // The bundled video is copied to internal storage once, and later checks reuse the
            // existing file.
            if (!file.exists()) {
                resources.openRawResource(R.raw.tv_player_detect_1x1).use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            }
            file.absolutePath
        } catch (t: Throwable) {
            // Any error is logged and turned into null, and startDetect then shows the failure
            // toast.
            NetworkDiagnose.logMessage("copy local video failed: $t")
            null
        }
    }

    private fun releaseVideoView() {
        videoView?.let {
            it.pausePlayer()
            it.releasePlayer()
            // A safe call here, because the container may no longer be found.
            findViewCached<FrameLayout>(R.id.containerPlayer)?.removeView(it)
        }
        videoView = null
    }

    private fun restoreDefaultSettings() {
        // Writes 0 for both decode and render and leaves sourceType unchanged.
        applyPlayerSetting(0 to 0)
        refreshOptionHighlights()
        NetworkDiagnose.logMessage("restore default")
        ToastUtils.showResText(R.string.app_tv_setting_player_restore_default_toast)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tv_settings_player

    private val viewCache = mutableMapOf<Int, View?>()

    private fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Same cache as the other settings fragment: null entries are looked up again, and the cast to
     * T is unchecked.
     */
    private fun <T : View> findViewCached(@IdRes id: Int): T? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id)
        } as T?
    }
}
