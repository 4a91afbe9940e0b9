/*
 * Drives the training video player from ActionState models. A title starts playback of that URL,
 * firstVisible stops or resumes the player, and secondVisible releases it and finishes the
 * activity. A listener registered in init turns player errors into an on-screen message with a
 * confirm button, and hides that message on a size change with height 3. The page view model is
 * resolved lazily and is used only when the purge-time message is confirmed.
 */
package app.tv.training.presenter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.priority.PlayerEventListener
import app.config.AppContextHolder
import app.log.Logger
import app.recycler.presenter.ItemPresenter
import app.tv.training.live.TvTrainingNormalViewModel
import app.tv.training.model.ActionState
import app.util3.finishActivity
import app.util3.setVisible
import app.util4.AppResources
import app.util4.NetworkUtils
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.normal.view.TvTrainingNormalVideoContentView
import com.gartetro.keep.kplayer.KPlayerErrorException
import com.gartetro.keep.kplayer.KeepVideoView2
import java.net.Inet6Address
import java.net.NetworkInterface

class TrainingVideoContentPresenter(view: TvTrainingNormalVideoContentView) :

    ItemPresenter<TvTrainingNormalVideoContentView, ActionState>(view) {

    /**
     * Resolved on first use, which is in onConfirmClick, not at construction.
     */
    private val pageViewModel by lazy {
        TvTrainingNormalViewModel.from(view)
    }

    private val playerListener = object : PlayerEventListener {
        override fun onError(ex: Exception) {
            // Exceptions that are not KPlayerErrorException are only logged; no message is shown
            // for them.
            val kPlayerErrorException = ex as? KPlayerErrorException
            Logger.e(
                S_TAG,
                "onPlayError what:${kPlayerErrorException?.errorCode} extra:${kPlayerErrorException?.extra} connected:${NetworkUtils.isConnected(
                    AppContextHolder.context
                )} ex:$ex"
            )
            kPlayerErrorException?.let {
                // Order matters: a lost connection wins over any error code, and code 901 gets its
                // own text. Otherwise the default text is shown with extra and code appended as
                // "(extra , code)".
                val errorMsg = if (!NetworkUtils.isConnected(AppContextHolder.context)) {
                    AppResources.getString(R.string.tv_video_play_error_msg_network)
                } else if (it.errorCode == 901) {
                    AppResources.getString(R.string.tv_video_play_error_msg_purge_time)
                } else {
                    "${AppResources.getString(R.string.tv_video_play_error_msg_default)} " +
                            "(${it.extra} , ${it.errorCode})"
                }
                showErrorMessage(true, errorMsg)
            }
        }

        override fun onSizeChanged(width: Int, height: Int) {
            if (height == 3) {
                showErrorMessage(false, "")
            }
        }
    }

    init {
        // Registered once, when the presenter is constructed.
        view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg).addPlayerListener(playerListener)
    }

    /**
     * Set on the first startPlayback, so network details are logged once per presenter.
     */
    private var networkLogged = false

    override fun bind(model: ActionState) {
        model.title?.let { startPlayback(it) }
        model.firstVisible?.let { togglePlayback(it) }
        model.secondVisible?.let { releasePlayer(it) }
    }

    private fun showErrorMessage(show: Boolean, errorMsg: String) {
        view.findViewById<ConstraintLayout>(R.id.errorLayout).setVisible(show)
        view.findViewById<TextView>(R.id.tvErrorMsg).text = errorMsg
        // The click listener is replaced on each call and captures the current message, so
        // confirming can tell the purge-time case apart.
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener { onConfirmClick(errorMsg, it) }
    }

    private fun onConfirmClick(errorMsg: String, view: View) {
        this.view.findViewById<ConstraintLayout>(R.id.errorLayout).setVisible(false)
        // Compares message text, so only the purge-time message calls onComplete(false); other
        // errors just hide the layout.
        if (AppResources.getString(R.string.tv_video_play_error_msg_purge_time) == errorMsg) {
            pageViewModel.onComplete(false)
        }
    }

    private fun releasePlayer(release: Boolean) {
        if (release) {
            // The player is paused before release, and the activity closes afterwards. A false
            // value does nothing.
            view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg).pausePlayer()
            view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg).releasePlayer()
            view.finishActivity()
        }
    }

    private fun togglePlayback(stop: Boolean) {
        if (stop) {
            view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg).stopPlayer()
        } else {
            view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg).resumePlayer()
        }
    }

    private fun startPlayback(playUrl: String) {
        if (!networkLogged) {
            networkLogged = true
            val ctx = AppContextHolder.context
            Logger.d(
                S_TAG,
                "network type:${NetworkUtils.getNetworkType(ctx)}(${NetworkUtils.getNetworkSubtype(ctx)}) hasGlobalIpv6:${hasGlobalIpv6()}"
            )
        }
        val player = view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg)
        // Looping keeps the clip repeating until it is stopped. These settings are applied before
        // startPlayback so they hold for this playback.
        player.setLooping(true)
        player.useSoftDecode = false
        player.kDownloaderScene = "workout"
        player.startPlayback(playUrl)
    }

    // Whether any active interface has an IPv6 address that is not loopback, link-local or unique-local (fc00::/7)
    private fun hasGlobalIpv6(): Boolean? {
        // Returns null instead of false when enumerating interfaces throws, so the log line shows
        // that the check failed.
        return try {
            // A null interface list is treated as empty, which yields false.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().any { ni ->
                ni.isUp && ni.inetAddresses.toList().any { addr ->
                    addr is Inet6Address &&
                            !addr.isLoopbackAddress &&
                            !addr.isLinkLocalAddress &&
                            ((addr.address[0].toInt() and 0xFE) != 0xFC)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val S_TAG = "TvTrainingNormalVideoContentPresenter"
    }

}
