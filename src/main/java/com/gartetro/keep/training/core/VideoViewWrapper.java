/*
 * Drives the in-training video view and its container. A three-value state field gates control
 * calls: updateVideoViewAndStart resets it to the neutral state, and the prepared callback moves
 * it to looping or paused. Only after that callback do pauseVideo, onPauseOpen, startVideo and
 * seekTo0 take effect. Orientation changes resize the container, and playback errors open a
 * blocking dialog that closes the hosting activity. Volume is written to shared preferences under
 * one key and read back only for full videos.
 */
package com.gartetro.keep.training.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import androidx.annotation.FloatRange;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.widget.KeepAlertDialog;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.training.ApplicationContextWrapper;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.event.GroupPlayFinishEvent;
import com.gartetro.keep.training.ijk.TextureVideoViewWIthIjk;

import de.greenrobot.event.EventBus;

import java.io.File;

class VideoViewWrapper {

    /**
     * Portrait height factor applied to the screen width; for a 1080 px wide screen the height is
     * (int)(0.562 * 1080) = 606 px.
     */
    private static final double VIDEO_WIDTH_HEIGHT_RATE = 0.562;

    /**
     * Only LOOPING_STATE allows pause and seek, only PAUSE_STATE allows start, and OTHER_STATE
     * blocks both until the video is prepared.
     */
    private static final int LOOPING_STATE = 0;
    private static final int PAUSE_STATE = 1;
    private static final int OTHER_STATE = 2;

    private final RelativeLayout wrapperVideoInTraining;
    private final TextureVideoViewWIthIjk videoViewInTraining;
    private final RelativeLayout layoutFakeVideoView;

    private final BaseData baseData;
    private final Context context;
    /**
     * Last error dialog built, kept so an orientation change can refresh it while it is showing.
     */
    private KeepAlertDialog keepAlertDialog;

    private int videoState = OTHER_STATE;
    private float volume = 1.0f;

    VideoViewWrapper(RelativeLayout wrapperVideoInTraining,
                     TextureVideoViewWIthIjk videoViewInTraining,
                     RelativeLayout layoutFakeVideoView,
                     BaseData baseData) {
        this.wrapperVideoInTraining = wrapperVideoInTraining;
        this.videoViewInTraining = videoViewInTraining;
        this.layoutFakeVideoView = layoutFakeVideoView;
        this.baseData = baseData;
        context = wrapperVideoInTraining.getContext();
        // Fixes the video surface to the full screen size in pixels, read once at construction.
        this.videoViewInTraining.setFixedSize(ViewUtils.getScreenWidthPx(context),
                ViewUtils.getScreenHeightPx(context));
        initVolume();
    }

    private void  initVolume() {
        // Only full videos restore a stored volume, defaulting to 1.0; other videos keep 1.0,
        // which is still pushed to the view.
        if (baseData.isFullVideo()) {
            volume = getUserSp().getFloat("full_video_volume", 1.0f);
        }
        videoViewInTraining.setVolume(volume);
    }

    float getVolume() {
        return volume;
    }

    void pauseVideo() {
        if (videoState == LOOPING_STATE) {
            pauseAndRecord();
        }
    }

    void onPauseOpen() {
        if (videoState == LOOPING_STATE) {
            pauseAndRecord();
        }
    }

    void changeToIjk() {
        videoViewInTraining.setForceToUseIjkPlayer(true);
    }

    /**
     * Records PAUSE_STATE so that a later startVideo is allowed to resume playback.
     */
    private void pauseAndRecord() {
        videoViewInTraining.pause();
        videoState = PAUSE_STATE;
    }

    void startVideo() {
        if (videoState == PAUSE_STATE) {
            videoViewInTraining.start();
            videoState = LOOPING_STATE;
        }
    }

    void seekTo0() {
        if (videoState == LOOPING_STATE) {
            videoViewInTraining.seekTo(0);
        }
    }

    void updateViewWhenOrientationChange() {
        // Landscape fills the parent height and leaves the placeholder layout as it is; portrait
        // gives both the container and the placeholder the width-derived height.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            wrapperVideoInTraining.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            int height = (int) (VIDEO_WIDTH_HEIGHT_RATE * ViewUtils.getScreenWidthPx(wrapperVideoInTraining.getContext()));
            wrapperVideoInTraining.getLayoutParams().height = height;
            layoutFakeVideoView.getLayoutParams().height = height;
        }
        if (keepAlertDialog != null && keepAlertDialog.isShowing()) {
            keepAlertDialog.updateUiAfterOrientationChanged();
        }
        wrapperVideoInTraining.invalidate();
    }

    void stopPlayback() {
        videoViewInTraining.stopPlayback();
    }

    /**
     * The dialog cannot be cancelled, so confirming is the only way out. Confirming clears the
     * draft when the context is a BaseTrainingActivity and then finishes the activity, so the
     * context must be an Activity for the cast to succeed.
     */
    private void showErrorDialog(String hint) {
        keepAlertDialog = new KeepAlertDialog.Builder(context)
                .content(hint)
                .positiveText(R.string.confirm)
                .onPositive((dialog, action) -> {
                    keepAlertDialog.dismiss();
                    if (context instanceof BaseTrainingActivity) {
                        BaseTrainingActivity baseTrainingActivity = (BaseTrainingActivity) context;
                        baseTrainingActivity.clearDraft();
                    }
                    ((Activity) context).finish();
                })
                .cancelable(false)
                .build();
        keepAlertDialog.show();
    }

    void updateVideoViewAndStart(boolean startWhenPrepared) {
        // Neutral state until the prepared callback runs, so pause and start calls made while
        // loading are ignored.
        videoState = OTHER_STATE;
        String videoPath = baseData.getCurrVideoPath();
        String videoDefaultHash = baseData.getCurrVideoHash();
        videoViewInTraining.setVideoPath("file://" + videoPath);
        // On prepare, either starts and marks looping or pauses and marks paused. Non-full videos
        // loop in the player, while full videos post a GroupPlayFinishEvent on completion instead.
        videoViewInTraining.setOnPreparedListener(player -> {
            if (startWhenPrepared) {
                videoViewInTraining.start();
                videoState = LOOPING_STATE;
            } else {
                pauseAndRecord();
            }
            if (!baseData.isFullVideo()) {
                player.setLooping(true);
            }
        });
        videoViewInTraining.setOnErrorListener((player, what, extra) -> {
            // The message is chosen by checking the file: first a missing file, then an MD5
            // mismatch against the stored hash, where the broken file is also deleted, else a
            // generic playback error. Returning true marks the error as handled.
            File video = new File(videoPath);
            if (!video.exists()) {
                showErrorDialog(RR.getString(R.string.video_not_found));
            } else if (!FileUtils.isFileExistAndMD5Checked(videoPath, videoDefaultHash)) {
                showErrorDialog(RR.getString(R.string.video_file_broken));
                FileUtils.deleteFileSafely(video);
            } else {
                showErrorDialog(RR.getString(R.string.error_occur_while_playing));
            }
            return true;
        });
        if (baseData.isFullVideo()) {
            videoViewInTraining.setOnCompletionListener(player ->
                    EventBus.getDefault().post(new GroupPlayFinishEvent()));
        }
    }

    /**
     * Applies the volume to the view and stores it with apply() under the key initVolume reads,
     * whatever the video type.
     */
    void setVolume(@FloatRange(from = 0.0, to = 1.0) float volume) {
        this.volume = volume;
        videoViewInTraining.setVolume(volume);
        getUserSp().edit()
                  .putFloat("full_video_volume", volume)
                  .apply();
    }

    private SharedPreferences getUserSp() {
        return ApplicationContextWrapper.getContext()
                .getSharedPreferences("preference_sharepererence",
                        Context.MODE_PRIVATE);
    }
}
