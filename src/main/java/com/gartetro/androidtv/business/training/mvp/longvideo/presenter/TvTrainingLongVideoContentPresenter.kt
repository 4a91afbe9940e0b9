/*
 * Presents one long-video item on a TV screen. It binds model fields to a KeepVideoView2 and
 * relays that player's errors and state changes to one of two view models, chosen by
 * isTrainingMode. The player listener can set suppressPlayState, which makes the next setPlaying
 * call do nothing. showError switches the error overlay between a reload action and an exit
 * action. The exit dialog either tears everything down through resetPlayer or resumes on dismiss.
 * The view is looked up by id on every call rather than cached, so each method works on whatever
 * view is bound.
 */
package com.gartetro.androidtv.business.training.mvp.longvideo.presenter

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.training.mvp.longvideo.view.TvTrainingLongVideoContentView
import com.gartetro.keep.kplayer.KPlayerErrorException
import com.gartetro.keep.kplayer.KeepVideoView2

import tv.training.longvideo.model.LongVideoDetailModel
import app.tv.training.live.TvLiveTrainViewModel
import app.tv.training.live.TvTrainingMultiViewModel
import app.tv.training.live.LongVideoViewModel
import app.ui.dialog.CommonDialog
import app.config.AppContextHolder
import app.util3.setVisible
import app.util4.NetworkUtils
import app.util4.AppResources
import app.recycler.presenter.ItemPresenter
import app.audio.priority.PlayerEventListener

class TvTrainingLongVideoContentPresenter(lifecycleOwner: LifecycleOwner, view: TvTrainingLongVideoContentView,
                                          private val isTrainingMode: Boolean
) : ItemPresenter<TvTrainingLongVideoContentView, LongVideoDetailModel>(view), LifecycleObserver {
    /**
     * Resolved from the view on first use. Most paths read only this one or trainingController,
     * depending on isTrainingMode, but onSizeChanged type 3 calls both.
     */
    private val playerController by lazy {
        LongVideoViewModel.from(view)
    }
    private val trainingController by lazy {
        TvLiveTrainViewModel.fromView(view)
    }
    /**
     * Its releaseAll and onResume are called in both modes.
     */
    private val trainingHelper by lazy {
        TvTrainingMultiViewModel.fromView(view)
    }
    private val playerListener = object : PlayerEventListener {
        // Only KPlayerErrorException is handled; any other exception is ignored and leaves the UI
        // unchanged.
        override fun onError(exp: Exception) {
            if (exp is KPlayerErrorException) {
                val errorCode = exp.errorCode
                // Network loss is checked first, so it wins over code 901. A code of 500 with
                // extra "x" and the network up gives the default text plus " (x , 500)".
                val errorMessage = when {
                    !NetworkUtils.isNetworkAvailable(AppContextHolder.getContext()) -> AppResources.getString(R.string.tv_video_error_network)
                    errorCode == 901 -> AppResources.getString(R.string.tv_video_error_expired)
                    else -> AppResources.getString(R.string.tv_video_error_default) + " (${exp.extra} , $errorCode)"
                }
                if (isTrainingMode) {
                    trainingController.releasePlayer()
                } else {
                    playerController.seekForward()
                }
                showError(true, errorMessage)
            }
        }

        // Only type is read; state is unused. Types 2 to 4 set suppressPlayState, so the next
        // setPlaying from bind is skipped once.
        override fun onSizeChanged(state: Int, type: Int) {
            // The loading indicator is shown only for state 2
            when (type) {
                2, 4 -> {
                    suppressPlayState = true
                    if (isTrainingMode) {
                        trainingController.releasePlayer()
                    } else {
                        playerController.seekForward()
                    }
                    view.findViewById<ProgressBar>(R.id.loadingView).setVisible(type == 2)
                }
                3 -> {
                    // Runs in both modes, before the branch on isTrainingMode.
                    trainingController.showPrompt()
                    playerController.onPauseRequested()
                    suppressPlayState = true
                    if (isTrainingMode) {
                        trainingController.togglePlay()
                    } else {
                        playerController.seekBackward()
                    }
                    view.findViewById<ProgressBar>(R.id.loadingView).setVisible(type == 2)
                }
                else -> {
                    view.findViewById<ProgressBar>(R.id.loadingView).setVisible(type == 2)
                }
            }
        }
    }
    /**
     * Read only when the listener fires, which happens after construction, so declaring it after
     * playerListener is fine. setPlaying resets it to false as it consumes it.
     */
    private var suppressPlayState: Boolean = false

    /**
     * The listener stays attached until resetPlayer removes it. onDestroy releases the player but
     * does not detach the listener.
     */
    init {
        with(view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg)) {
            addPlayerListener(playerListener)
        }
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Each nullable field triggers its action only when non-null, in this order: start playback
     * from title, apply subtitle through setVideoCover, seek, play state, then the exit dialog.
     * Any non-null visible value, including false, shows the dialog.
     */
    override fun bind(model: LongVideoDetailModel) {
        model.title?.also {
            playVideoUrl(it)
        }
        model.subtitle?.also {
            setVideoCover(it)
        }
        model.progress?.also {
            seekTo(it)
        }
        model.paused?.also {
            setPlaying(it)
        }
        model.visible?.also {
            showExitDialog()
        }
    }

    fun setVideoCover(cover: String) {
        val coverUrl = cover
        view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg).pauseAndPlay(coverUrl)
    }

    fun playVideoUrl(vedioUrl: String) {
        val keepVideoView2 = view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg)
        keepVideoView2.startPlayback(vedioUrl)
    }

    /**
     * With no network it returns at once and leaves any visible error overlay as it is. Otherwise
     * it tells the mode's controller, hides the overlay, then resumes the player if one exists.
     */
    fun restartPlayback() {
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            return
        }
        if (isTrainingMode) {
            trainingController.togglePlay()
        } else {
            playerController.seekBackward()
        }
        showError(false, "")
        val keepVideoView2 = view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg)
        keepVideoView2.player?.resume()
    }

    /**
     * Order matters: the player is paused and released first, then the mode's controller is
     * notified, then the helper is released. Last, the listener is removed so later player
     * callbacks no longer reach this presenter.
     */
    fun resetPlayer() {
        val keepVideoView2 = view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg)
        keepVideoView2.pausePlayer()
        keepVideoView2.releasePlayer()
        if (isTrainingMode) {
            trainingController.onFinish(true)
            trainingHelper.releaseAll()
        } else {
            playerController.stopPlayback()
            trainingHelper.releaseAll()
        }
        view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg).removePlayerListener(playerListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val keepVideoView2 = view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg)
        keepVideoView2.pausePlayer()
        keepVideoView2.releasePlayer()
    }

    /**
     * showConfirm is true only when errorText is exactly the expired message. In that case the
     * button reads confirm and exits, and the reload icon is hidden. Otherwise the button reads
     * reload and restarts. Click listeners are set again on each call, replacing the earlier ones.
     */
    fun showError(visible: Boolean, errorText: String) {
        view.findViewById<ConstraintLayout>(R.id.errorLayout).setVisible(visible)
        val showConfirm = AppResources.getString(R.string.tv_video_error_expired) == errorText
        view.findViewById<TextView>(R.id.tvErrorMsg).text = errorText
        view.findViewById<TextView>(R.id.tvConfirm).text = AppResources.getString(if (showConfirm) com.gartetro.keep.pagemonitor.R.string.confirm else R.string.tv_video_reload)
        view.findViewById<ImageView>(R.id.imageViewReload).setVisible(!showConfirm)
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            onErrorConfirmClick(showConfirm, it)
        }
        view.findViewById<ImageView>(R.id.imageViewReload).setOnClickListener {
            onReloadClick(it)
        }
    }

    /**
     * The tag parameter is unused.
     */
    private fun onErrorConfirmClick(back: Boolean, tag: View?) {
        if (back) {
            if (isTrainingMode) {
                trainingController.onFinish(true)
            } else {
                playerController.exit()
            }
        } else {
            restartPlayback()
        }
    }

    private fun onReloadClick(view: View) {
        restartPlayback()
    }

    /**
     * Resumes the training controller and the helper after the exit dialog closes.
     */
    private fun onTrainingDialogDismiss(dialog: DialogInterface) {
        trainingController.togglePlay()
        trainingHelper.onResume()
    }

    private fun onLongVideoDialogDismiss(dialog: DialogInterface) {
        playerController.seekBackward()
        trainingHelper.onResume()
    }

    /**
     * A pending suppressPlayState swallows exactly one call and clears the flag. Only a later call
     * reaches the player.
     */
    fun setPlaying(playing: Boolean) {
        if (suppressPlayState) {
            suppressPlayState = false
            return
        }
        val keepVideoView2 = view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg)
        if (playing) {
            keepVideoView2.stopPlayer()
        } else {
            keepVideoView2.resumePlayer()
        }
    }

    /**
     * Both branches share the button labels and run resetPlayer on confirm. They differ in the
     * message and in the dismiss handler that resumes playback. In training mode the message
     * depends on whether the player is currently playing.
     */
    fun showExitDialog() {
        val cancelTextRes = R.string.tv_training_quit_cancel
        val confirmTextRes = R.string.tv_training_quit_confirm
        if (isTrainingMode) {
            val contentRes = if (trainingController.isPlayerPlaying()) {
                R.string.tv_training_quit_recorded
            } else {
                R.string.tv_training_quit_too_short
            }
            CommonDialog.Builder(view.context, contentResId = contentRes, positiveResId = confirmTextRes,
                negativeResId = cancelTextRes, positiveListener = { resetPlayer() },
                dismissListener = DialogInterface.OnDismissListener { dialog -> onTrainingDialogDismiss(dialog) }
            ).show()
        } else {
            val contentRes = R.string.tv_training_quit_video
            CommonDialog.Builder(view.context, contentResId = contentRes, positiveResId = confirmTextRes,
                negativeResId = cancelTextRes, positiveListener = { resetPlayer() },
                dismissListener = DialogInterface.OnDismissListener { dialog -> onLongVideoDialogDismiss(dialog) }
            ).show()
        }
    }

    /**
     * Multiplies by 1000 and truncates toward zero: 12.5 gives 12500, and 1.0005 gives 1000.
     */
    fun seekTo(rate: Float) {
        val keepVideoView2 = view.findViewById<KeepVideoView2>(R.id.viewMediaPlayerFfmpeg)
        keepVideoView2.seekTo((rate * 1000L).toLong())
    }
}
