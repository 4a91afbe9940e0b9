/*
 * Plays the current action's video from a local file and runs a group timer beside it, reacting to
 * training events that arrive on the main thread after the parent's handlers. videoState records
 * whether the player is playing (LOOPING_STATE), was paused here (PAUSE_STATE), or is neither, and
 * each handler checks it so that only a video paused by this class gets resumed. Full-video mode
 * changes the flow: the video plays once, completion posts GroupPlayFinishEvent, the group timer
 * starts from 0, the parent's countdown is skipped, and only finished groups are recorded. A
 * playback error shows a dialog whose confirm button closes the screen.
 */
package com.gartetro.androidtv.activity.training.core;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.training.core.event.ActionChangeEvent;
import com.gartetro.androidtv.activity.training.core.event.GroupPlayFinishEvent;
import com.gartetro.androidtv.activity.training.core.event.PauseFinishEvent;
import com.gartetro.androidtv.activity.training.core.event.PauseOpenEvent;
import com.gartetro.androidtv.activity.training.core.event.RestFinishEvent;
import com.gartetro.androidtv.activity.training.core.event.VolumeFinishEvent;
import com.gartetro.androidtv.uilib.PausableChronometer;
import com.gartetro.androidtv.utils.ijk.widget.VideoView;
import com.gartetro.keep.domain.utils.file.FileUtils;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * <p>训练页，播放当前动作视频并计时</p>
 */
public class NormalTrainingActivity extends TrainingActivity {

    @Bind(R.id.volume_button_in_training)
    ImageView volumeButton;
    @Bind(R.id.video_view_in_training)
    VideoView videoView;
    @Bind(R.id.group_timer_in_training)
    PausableChronometer groupTimer;
    @Bind(R.id.layout_video_container)
    RelativeLayout layoutVideoContainer;
    @Bind(R.id.layout_label_container)
    RelativeLayout layoutLabelContainer;
    @Bind(R.id.layout_group_timer_video_training)
    FrameLayout layoutGroupTimerVideo;
    // 视频状态，循环播放、暂停、其他
    private int videoState = OTHER_STATE;
    // 是否结束
    private boolean isFinished;
    // 视频状态常量
    private static final int LOOPING_STATE = 0, PAUSE_STATE = 1, OTHER_STATE = 2;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_normal_training;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In full-video mode the group timer frame and equipment label are hidden, and the label
        // container is moved.
        if (baseData.isFullVideo()) {
            changeUIForFullVideo();
        }
    }

    private void changeUIForFullVideo() {
        layoutGroupTimerVideo.setVisibility(View.GONE);
        // The margins are written into the label container's current LayoutParams in place;
        // because this runs in onCreate, they apply at the first layout pass.
        RelativeLayout.LayoutParams labelLayoutParams = (RelativeLayout.LayoutParams) layoutLabelContainer.getLayoutParams();
        labelLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.label_full_video_left_margin);
        labelLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.label_full_video_bottom_margin);
        actionEquipment.setVisibility(View.GONE);
    }

    @Override
    protected void onAllStepFinish() {
        // isFinished is set first, so later configuration changes stop forcing landscape and stop
        // re-adding the video view.
        isFinished = true;
        videoView.stopPlayback();
        super.onAllStepFinish();
    }

    @OnClick(R.id.control_mask_in_training)
    public void onControlMaskClick() {
        // The volume button's visibility drives the toggle: when it is visible, the previous and
        // next buttons are hidden, otherwise they are shown.
        boolean isPause = volumeButton.getVisibility() == View.VISIBLE;
        playNext.setVisibility(isPause ? View.GONE : View.VISIBLE);
        playPre.setVisibility(isPause ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onEventMainThread(ActionChangeEvent event) {
        super.onEventMainThread(event);
        // The timer is reset before the new action's video loads, so the next group starts from a
        // clean timer.
        groupTimer.reset();
        updateVideoViewAndStart();
    }

    private void updateVideoViewAndStart() {
        // The state stays OTHER_STATE until the player is prepared, so pause and resume handlers
        // leave an unstarted player alone.
        videoState = OTHER_STATE;
        final String videoPath = baseData.getCurrVideoPath();
        final String videoCrc = baseData.getCurrVideoCrc();
        videoView.setVideoPath("file://" + videoPath);
        // Once prepared, the video starts and loops unless in full-video mode; it is marked
        // LOOPING_STATE in both cases, so pause handlers can pause it.
        videoView.setOnPreparedListener(mediaPlayer -> {
            videoView.start();
            if (!baseData.isFullVideo()) {
                mediaPlayer.setLooping(true);
            }
            videoState = LOOPING_STATE;
        });
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            // Errors are sorted in order: a missing file gives the not-found message; a CRC that
            // is given and differs from the file's gives the damaged message and deletes the file;
            // any other error shows the generic message unless what is 100. Returning true reports
            // the error as handled.
            File videoFile = new File(videoPath);
            if (!videoFile.exists()) {
                showErrorDialog(getString(R.string.toast_video_no_found));
            } else if (!TextUtils.isEmpty(videoCrc)
                    && Long.valueOf(videoCrc) != FileUtils.getCRCCodeFromFile(videoFile)) {
                showErrorDialog(getString(R.string.toast_video_damage));
                FileUtils.deleteFileSafely(videoFile);
            } else if (100 != what) {
                showErrorDialog(getString(R.string.toast_play_error));
            }
            return true;
        });
        // In full-video mode, the end of the video marks the end of the group, and the timer
        // starts at once instead of waiting for a countdown.
        if (baseData.isFullVideo()) {
            progressbarWrapper.setProgressbar(baseData, 1, true);
            videoView.setOnCompletionListener(mediaPlayer -> EventBus.getDefault().post(new GroupPlayFinishEvent()));
            resetGroupTimerAndRestart();
        }
    }

    private void showErrorDialog(String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(hint);
        builder.setTitle(R.string.dialog_title_tip);
        // Confirming closes the activity, and touches outside the dialog do not dismiss it.
        builder.setPositiveButton(R.string.btn_confirm, (dialog, which) -> finish());
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onEventMainThread(GroupPlayFinishEvent event) {
        super.onEventMainThread(event);
        // After a group ends, the timer is reset and a playing video is paused as PAUSE_STATE, so
        // RestFinishEvent can resume it.
        groupTimer.reset();
        if (videoState == LOOPING_STATE) {
            videoView.pause();
            videoState = PAUSE_STATE;
        }
    }

    @Override
    public void onEventMainThread(PauseOpenEvent event) {
        super.onEventMainThread(event);
        // Opening the pause stops the timer and, in full-video mode, the progress animation.
        groupTimer.stop();
        if (baseData.isFullVideo()) {
            progressbarWrapper.pauseAnimator();
        }
        if (videoState == LOOPING_STATE) {
            videoView.pause();
            videoState = PAUSE_STATE;
        }
    }

    @Override
    public void onEventMainThread(PauseFinishEvent event) {
        super.onEventMainThread(event);
        if (baseData.isFullVideo()) {
            progressbarWrapper.resumeAnimator();
        }
        // The timer restarts only if it reports a non-zero second count, so a timer reset to 0
        // stays stopped.
        if (groupTimer.getTimerSecond() != 0) {
            groupTimer.start();
        }
        // Only a video paused by this class is resumed; one still preparing is left alone.
        if (videoState == PAUSE_STATE) {
            videoView.start();
            videoState = LOOPING_STATE;
        }
    }

    @Override
    protected void onGroupRealStart() {
        super.onGroupRealStart();
        // The timer restarts, and a playing video is rewound so the group begins at the start of
        // the action.
        resetGroupTimerAndRestart();
        if (videoState == LOOPING_STATE)
            videoView.seekTo(0);
    }

    private void resetGroupTimerAndRestart() {
        groupTimer.reset();
        // The timer starts from 0 in full-video mode and from -1000 otherwise.
        groupTimer.setCurrentTime(baseData.isFullVideo() ? 0L : -1000L);
        groupTimer.start();
    }

    @Override
    protected void startCountDownAndGoIfNeed() {
        // Full-video mode skips the parent's countdown; its timer has already started in
        // updateVideoViewAndStart.
        if (!baseData.isFullVideo())
            super.startCountDownAndGoIfNeed();
    }

    @Override
    protected void onDestroy() {
        // Playback stops before the parent's teardown runs.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(RestFinishEvent event) {
        super.onEventMainThread(event);
        // The end of a rest resets the timer and resumes a video paused at the end of the group.
        groupTimer.reset();
        if (videoState == PAUSE_STATE) {
            videoView.start();
            videoState = LOOPING_STATE;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Until training finishes, landscape is forced; on landscape the container is emptied and
        // the video view is added back with match-parent params aligned to all four parent edges.
        if (!isFinished) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutVideoContainer.removeAllViews();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                videoView.setLayoutParams(layoutParams);
                layoutVideoContainer.addView(videoView, layoutParams);
            }
        }
    }

    @Override
    public void onEventMainThread(VolumeFinishEvent event) {
        super.onEventMainThread(event);
        // Works like the pause finish, but leaves the progress animation untouched.
        if (groupTimer.getTimerSecond() != 0) {
            groupTimer.start();
        }
        if (videoState == PAUSE_STATE) {
            videoView.start();
            videoState = LOOPING_STATE;
        }
    }

    @Override
    public void onMusicClick(View view) {
        super.onMusicClick(view);
        // Opening the music control stops the timer and pauses a playing video, which
        // VolumeFinishEvent later resumes.
        groupTimer.stop();
        if (videoState == LOOPING_STATE) {
            videoView.pause();
            videoState = PAUSE_STATE;
        }
    }

    @Override
    protected void addCurrGroupData(boolean isFinish) {
        // In full-video mode, only a finished group adds data, through addFinishFullGroupData; an
        // unfinished one adds nothing. Other modes defer to the parent.
        if (baseData.isFullVideo()) {
            if (isFinish) {
                baseData.addFinishFullGroupData();
            }
        } else
            super.addCurrGroupData(isFinish);
    }


}
