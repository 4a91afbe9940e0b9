/*
 * Drives a live training stream through one lazily created TXLivePlayer, using nullable fields of
 * TrainingSessionInfo as commands. bind runs the commands in a fixed order: start, restart, switch
 * stream, pause/resume, stop dialog, release. Player events reach PlayListener, which reports
 * status changes to the shared TvLiveTrainViewModel taken from the item view. startPlaying does
 * the one-time setup of config, video view and listener that restartPlay and switchStream then
 * reuse.
 */
package training.live.presenter

import android.content.DialogInterface
import android.os.Bundle
import app.log.Logger
import app.recycler.presenter.ItemPresenter
import app.training.model.TrainingSessionInfo
import app.tv.training.live.TvLiveTrainViewModel
import app.ui.dialog.CommonDialog
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.live.view.TvTrainingLiveContentView
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class TvTrainingLiveContentPresenter(itemView: TvTrainingLiveContentView) : ItemPresenter<TvTrainingLiveContentView, TrainingSessionInfo>(itemView) {

    /**
     * Created on first use, with no thread synchronisation, so it should only be touched from the
     * thread that binds the view.
     */
    private val player by lazy(LazyThreadSafetyMode.NONE) {
        TXLivePlayer(itemView.context)
    }
    private val controller by lazy {
        TvLiveTrainViewModel.fromView(itemView)
    }

    /**
     * Each non-null field fires its action and null fields are skipped. Because of this order, one
     * model can start playback and also release it, since release runs last. title is passed on as
     * the stream URL.
     */
    override fun bind(model: TrainingSessionInfo) {
        model.title?.let {
            startPlaying(it)
        }

        model.subtitle?.let {
            restartPlay(it)
        }

        model.imageUrl?.let {
            switchStream(it)
        }

        model.finished?.let {
            setPaused(it)
        }

        model.liked?.let {
            showStopDialog(it)
        }

        // Only whether locked is present matters; its value is ignored.
        model.locked?.let {
            release()
        }
    }

    fun setPaused(paused: Boolean) {
        if (paused) {
            player.pause()
        } else {
            player.resume()
        }
    }

    /**
     * false does nothing. The message depends on whether the controller reports the player as
     * playing. Any dismissal calls togglePlay, and the positive button also calls onFinish(true).
     */
    fun showStopDialog(show: Boolean) {
        if (!show) {
            return
        }
        val message = if (controller.isPlayerPlaying()) R.string.tv_training_quit_recorded else R.string.tv_training_quit_too_short
        val context = view.context
        val dismissListener = DialogInterface.OnDismissListener {
            controller.togglePlay()
        }
        CommonDialog.Builder(
            context,
            contentResId = message,
            positiveResId = R.string.tv_training_quit_confirm,
            negativeResId = R.string.tv_training_quit_cancel,
            positiveListener = {
                controller.onFinish(true)
            },
            dismissListener = dismissListener
        ).show()
    }

    fun switchStream(url: String) {
        player.switchStream(url)
    }

    /**
     * Stops the player and destroys the video view found by viewLivePlayer. The player instance
     * itself is kept.
     */
    override fun release() {
        player.stopPlay(true)
        view.findViewById<TXCloudVideoView>(R.id.viewLivePlayer).onDestroy()
        Logger.i("live", "TvTrainingLiveContentPresenter bind train finish")

    }

    /**
     * Allows 5 connect retries and logs whether hardware decoding could be enabled. The listener
     * is attached after startPlay is called.
     */
    private fun startPlaying(url: String) {
        val config = TXLivePlayConfig()
        config.setConnectRetryCount(5)
        player.setConfig(config)
        val enable = player.enableHardwareDecode(true)
        Logger.d("live", "enable hardware result: $enable")
        player.setPlayerView(view.findViewById(R.id.viewLivePlayer))
        val playType = getPlayType(url)
        player.startPlay(url, playType)
        player.setPlayListener(PlayListener())
    }

    /**
     * Keeps the config, view and listener set by startPlaying and only replaces the URL.
     */
    fun restartPlay(url: String) {
        player.stopPlay(true)
        player.startPlay(url, getPlayType(url))
    }

    private fun getPlayType(url: String): Int {
        return if (url.startsWith("rtmp")) {
            TXLivePlayer.PLAY_TYPE_LIVE_RTMP
        } else {
            TXLivePlayer.PLAY_TYPE_LIVE_FLV
        }
    }

    private inner class PlayListener : ITXLivePlayListener {

        /**
         * Both a disconnect and the end of the stream make the controller poll the stream status.
         * Every event code, including codes not listed here, is passed to logTrainingRate.
         */
        override fun onPlayEvent(statusCode: Int, statusMsg: Bundle?) {
            when (statusCode) {
                TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                    controller.pollStreamStatus()
                    Logger.i("live", "play event: disconnect")
                }
                TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                    controller.setStatusNone()
                    Logger.i("live", "play event: begin")
                }
                TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                    controller.setStatusLoading()
                    Logger.i("live", "play event: loading")
                }
                TXLiveConstants.PLAY_EVT_PLAY_END -> {
                    controller.pollStreamStatus()
                    Logger.i("live", "play event: end")
                }
                TXLiveConstants.PLAY_EVT_STREAM_SWITCH_SUCC -> {
                    controller.showPrompt()
                    Logger.i("live", "play event: switch dpi success")
                }
            }
            controller.logTrainingRate(statusCode)
        }

        override fun onNetStatus(status: Bundle?) {

        }

    }
}
