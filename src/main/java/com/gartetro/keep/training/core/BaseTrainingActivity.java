/*
 * Runs a guided workout screen. onCreate builds a BaseData either from the launch extras or from a
 * recovered draft, then creates the music, coach and commentary player helpers, a StateHelper and
 * the view wrappers. Progress is then driven by EventBus events handled on the main thread (count
 * changes, group and step finishes, rest, pause, volume, lock), each of which updates baseData,
 * the players, the video wrapper and the progress bar together. Button handlers either forward to
 * the current state from stateHelper or switch that state directly. Subclasses supply the video
 * gender, how the action list and preview open, extra draft setup and the unsent-log confirmation.
 */
package com.gartetro.keep.training.core;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.ToastUtils;
import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.base.BaseCompatActivity;
import com.gartetro.keep.commonui.widget.KeepAlertDialog;
import com.gartetro.keep.data.model.training.MottoEntity;
import com.gartetro.keep.domain.utils.EventLogWrapperUtil;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.core.player.BgMusicMediaPlayerHelper;
import com.gartetro.keep.training.core.player.BgMusicMuteMediaPlayerHelper;
import com.gartetro.keep.training.core.player.CoachMediaPlayerHelper;
import com.gartetro.keep.training.core.player.CommentaryMediaPlayerHelper;
import com.gartetro.keep.training.core.state.PlayUnlockState;
import com.gartetro.keep.training.core.ui.BottomProgressBar;
import com.gartetro.keep.training.core.ui.LockView;
import com.gartetro.keep.training.core.ui.MottoView;
import com.gartetro.keep.training.core.ui.TrainingControlViewWrapper;
import com.gartetro.keep.training.core.ui.VolumeControlView;
import com.gartetro.keep.training.event.ActionChangeEvent;
import com.gartetro.keep.training.event.ActivityDestroyEvent;
import com.gartetro.keep.training.event.AlertIncompleteEvent;
import com.gartetro.keep.training.event.AlertUnsentEvent;
import com.gartetro.keep.training.event.ChronometerResumeEvent;
import com.gartetro.keep.training.event.CountDownAndGoEvent;
import com.gartetro.keep.training.event.GroupPlayFinishEvent;
import com.gartetro.keep.training.event.LockDismissEvent;
import com.gartetro.keep.training.event.OpenFinishEvent;
import com.gartetro.keep.training.event.OpenPreviewActivityEvent;
import com.gartetro.keep.training.event.PauseFinishEvent;
import com.gartetro.keep.training.event.PauseOpenEvent;
import com.gartetro.keep.training.event.PlayCountChangeEvent;
import com.gartetro.keep.training.event.RestFinishEvent;
import com.gartetro.keep.training.event.RestPauseEvent;
import com.gartetro.keep.training.event.RestResumeEvent;
import com.gartetro.keep.training.event.VolumeFinishEvent;
import com.gartetro.keep.training.ijk.TextureVideoViewWIthIjk;
import com.gartetro.keep.training.utils.VideoDraftHelper;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseTrainingActivity extends BaseCompatActivity {
    public static final String QUESTIONS_INTENT_KEY = "questions";

    /**
     * Shared progress model read and advanced by every handler. It is created in initBaseData and
     * also passed to the player helpers and view wrappers.
     */
    protected BaseData baseData;
    /**
     * Holds the current training state. Lifecycle calls, back presses, close, pause and preview
     * clicks are forwarded to it.
     */
    protected StateHelper stateHelper = new StateHelper();

    protected BgMusicMediaPlayerHelper bgMusicMediaPlayerHelper;
    protected CoachMediaPlayerHelper coachMediaPlayerHelper;
    protected CommentaryMediaPlayerHelper commentaryMediaPlayerHelper;
    private VideoViewWrapper videoViewWrapper;

    protected TrainingControlViewWrapper trainingControlViewWrapper;
    /**
     * Set once in onAllStepFinish so the finish sequence cannot run twice. prepareForFullVideo
     * also reads it before forcing landscape.
     */
    private boolean isTrainFinished;

    private TextureVideoViewWIthIjk videoViewInTraining;
    private RelativeLayout wrapperVideoInTraining;
    private RelativeLayout layoutFakeVideoview;
    protected MottoView mottoViewInTraining;
    private LockView lockViewInTraining;
    private VolumeControlView volumeControlViewInTraining;
    /**
     * Keeps the last dialog this class built, so onAllStepFinish can dismiss it and orientation
     * changes can re-layout it.
     */
    protected KeepAlertDialog keepAlertDialog;
    private RelativeLayout portraitUiWrapper;
    private RelativeLayout landscapeUiWrapper;

    private BottomProgressBar bottomProgressBarInTraining;

    private TextView textQuitMinuteInTraining;
    private TextView textQuitTimesInTraining;
    private TextView textQuitCalorieInTraining;
    private RelativeLayout quitContainerInTraining;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: views are looked up first because initData reads the motto
        // view, and players exist before views are wired and the state is told the activity was
        // created.
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_normal_training);
        EventBus.getDefault().register(this);
        initView();
        initData();
        // With no workout, only the toast, draft clearing and finish run. Players and
        // videoViewWrapper stay null, which is why onDestroy and updateViewAfterOrientationChange
        // check for null.
        if (baseData.getDailyWorkout() == null) {
            ToastUtils.show("草稿视频暂时不可用，稍后尝试");
            clearDraft();
            finish();
        } else {
            initPlayersAndState();
            initViews();
            stateHelper.getCurrState().onActivityCreated(baseData);
            if (baseData.isFullVideo()) {
                prepareForFullVideo();
            }
            // onConfigurationChanged only fires on later changes, so the layout for the starting
            // orientation is applied here once.
            updateViewAfterOrientationChange();
        }
    }

    /**
     * Marks the saved video draft as finished. It is called when the workout is missing and when
     * the user confirms stopping, and subclasses may override it.
     */
    protected void clearDraft() {
        VideoDraftHelper.getInstance().markVideoAsFinish();
    }

    private void initViews() {
        // Keeps the display awake for the whole training session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        trainingControlViewWrapper = new TrainingControlViewWrapper();
        // Both orientation containers are handed over so the control wrapper can serve either
        // layout.
        trainingControlViewWrapper.init(landscapeUiWrapper, portraitUiWrapper, isFromRun(), baseData);
        videoViewWrapper = new VideoViewWrapper(wrapperVideoInTraining, videoViewInTraining, layoutFakeVideoview, baseData);
        trainingControlViewWrapper.updateLeftRightArrow();
        bottomProgressBarInTraining.updateProgressUI(baseData);
    }

    /**
     * Defaults to false; subclasses can override it, and the value is passed to the control
     * wrapper at init.
     */
    protected boolean isFromRun() {
        return false;
    }

    /**
     * Full-video workouts have no per-action count-down, so only normal workouts switch to the
     * pre-count-down UI.
     */
    private void startCountDownAndGoIfNeed() {
        if (!baseData.isFullVideo()) {
            trainingControlViewWrapper.changeToUIBeforeCountDown();
        }
    }

    /**
     * Called when the play count first reaches 1. It starts commentary and rewinds the video to 0
     * so the clip lines up with the first repetition.
     */
    private void onGroupRealStart() {
        commentaryMediaPlayerHelper.initTrainingCommentaryAndPlay();
        trainingControlViewWrapper.updateUIWhenGroupStart();
        videoViewWrapper.seekTo0();
    }

    protected boolean isTrainFinished() {
        return isTrainFinished;
    }

    protected void onAllStepFinish() {
        // Any open dialog is dismissed even when the finish sequence already ran, so a late dialog
        // never stays over the finish screen.
        if (keepAlertDialog != null && keepAlertDialog.isShowing()) {
            keepAlertDialog.dismiss();
        }
        // Stops video, switches to finish state, marks data finished and saves the draft before
        // fading music. The finish sound only plays when shouldPlayFinishSound allows it.
        if (!isTrainFinished) {
            isTrainFinished = true;
            videoViewWrapper.stopPlayback();
            stateHelper.switchToFinishState();
            baseData.setFinish();
            updateVideoDraft();
            lockViewInTraining.setVisibility(View.GONE);
            bgMusicMediaPlayerHelper.slowClose();
            if (shouldPlayFinishSound()) {
                coachMediaPlayerHelper.playFinish();
            }
        }
    }

    /**
     * Protected hook; by default it defers to baseData.
     */
    protected boolean shouldPlayFinishSound() {
        return baseData.shouldPlayFinish();
    }

    /**
     * initBaseData must run first. The motto id is only stored when a workout exists, because the
     * motto data is keyed by the workout id.
     */
    private void initData() {
        initBaseData();
        if (baseData.getDailyWorkout() != null) {
            MottoEntity.MottoData mottoData = mottoViewInTraining.initMottoData(baseData.getDailyWorkout().get_id());
            baseData.setMottoId(mottoData.get_id());
        }
        if (baseData.isInQuestionnaire()) {
            AnalyticsAPI.track("physical_test_workout_start");
        }
    }

    private void initBaseData() {
        // A pending draft is recovered with the no-argument BaseData except on TV. Only the extras
        // path calls the subclass's initExtendDraft.
        if (VideoDraftHelper.getInstance().shouldRecoveryVideo() && !ViewUtils.isTv(this)) {
            baseData = new BaseData();
        } else {
            baseData = new BaseData(getIntent().getExtras());
            initExtendDraft(getIntent().getExtras());
        }
        // Gender and action-explain settings come from abstract subclass hooks and are skipped
        // when no workout was loaded.
        if (baseData.getDailyWorkout() != null) {
            baseData.setMale(getVideoIsMale());
            baseData.setShouldPlayActionExplain(shouldPlayActionExplain());
        }
    }

    /**
     * Full-video workouts record a group only when it really finished. Normal workouts record the
     * current group every time, so a skip via playNextAction (false) still adds data for a normal
     * workout but nothing for a full video.
     */
    private void addCurrGroupData(boolean isFinish) {
        if (baseData.isFullVideo()) {
            if (isFinish) {
                baseData.addFinishFullGroupData();
            }
        } else {
            baseData.addCurrGroupData();
        }
    }

    @Override
    protected void onDestroy() {
        // Each resource is null-checked because onCreate may finish before the players and video
        // wrapper are created.
        if (videoViewWrapper != null) {
            videoViewWrapper.stopPlayback();
        }
        if (bgMusicMediaPlayerHelper != null) {
            bgMusicMediaPlayerHelper.destroy();
        }
        if (coachMediaPlayerHelper != null) {
            coachMediaPlayerHelper.destroy();
        }
        if (commentaryMediaPlayerHelper != null) {
            commentaryMediaPlayerHelper.destroy();
        }
        // Unregistering before super.onDestroy stops further events from reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        // The state is not told about a pause that comes from the activity finishing.
        if(!isFinishing())
        {
            this.stateHelper.getCurrState().onActivityPause();
        }
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        // Exit slides down with no enter animation for the revealed screen.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateHelper.getCurrState().onActivityResume();
    }

    public void onEventMainThread(ActionChangeEvent actionChangeEvent) {
        // A new action resets commentary and the in-group count to 0 and saves the draft before
        // refreshing the action UI.
        commentaryMediaPlayerHelper.cancel();
        baseData.updateCommentaryList();
        baseData.setCurrentCountInGroup(0);
        updateVideoDraft();
        trainingControlViewWrapper.updateActionNameAndEquipment(actionChangeEvent.getStep());
        trainingControlViewWrapper.updateLeftRightArrow();
        trainingControlViewWrapper.updateEquipmentInfo(actionChangeEvent.getStep());
        trainingControlViewWrapper.resetCircleProgress();
        bottomProgressBarInTraining.setProgressbar(baseData, 0, false);
        startCountDownAndGoIfNeed();
        // Video starts playing only if rest is not in progress; during rest it is updated but
        // held.
        videoViewWrapper.updateVideoViewAndStart(!stateHelper.isInRestState());
        // For full video the bar is first reset to 0 above, then set to 1 with animation.
        if (baseData.isFullVideo()) {
            bottomProgressBarInTraining.setProgressbar(baseData, 1, true);
        }
    }

    public void onEventMainThread(OpenFinishEvent openFinishEvent) {
        onAllStepFinish();
    }

    /**
     * Handles a finished group in this order: record the group, stop commentary, then pick the
     * next phase. The circle reset and video pause at the end run on every branch.
     */
    public void onEventMainThread(GroupPlayFinishEvent groupPlayFinishEvent) {
        addCurrGroupData(true);
        commentaryMediaPlayerHelper.cancel();
        if (baseData.isAllStepFinish()) {
            onAllStepFinish();
        } else {
            // Last group of a step with gap 0 moves straight to the next step's coach audio; any
            // other gap opens a rest of that many seconds with rest commentary.
            if (baseData.isLastGroupInStep()) {
                if (baseData.getCurrStep().getGap() == 0) {
                    baseData.nextStep();
                    coachMediaPlayerHelper.initAndPlay();
                } else {
                    // The gap is read before nextStep because nextStep changes which step
                    // getCurrStep returns. For example, a gap of 20 gives a 20-second rest.
                    int gap = baseData.getCurrStep().getGap();
                    baseData.nextStep();
                    openRest(gap, true);
                }
            } else {
                // Between groups of the same step the draft is saved and a fixed 30-second rest
                // opens without action-rest commentary.
                baseData.nextGroup();
                updateVideoDraft();
                trainingControlViewWrapper.changeToUIBeforeCountDown();
                openRest(30, false);
            }
        }
        trainingControlViewWrapper.resetCircleProgress();
        videoViewWrapper.pauseVideo();
    }

    public void onEventMainThread(LockDismissEvent lockDismissEvent) {
        // Leaves the lock state and swaps the lock icon back.
        stateHelper.finishLock();
        trainingControlViewWrapper.switchLockIcon(false);
    }

    /**
     * Rest pause stops the total timer, the motto countdown, commentary and music. The coach
     * player is not paused here.
     */
    public void onEventMainThread(RestPauseEvent restPauseEvent) {
        trainingControlViewWrapper.stopTotalTimer();
        mottoViewInTraining.setPause(true);
        commentaryMediaPlayerHelper.pause();
        bgMusicMediaPlayerHelper.pause();
    }

    public void onEventMainThread(ChronometerResumeEvent chronometerResumeEvent) {
    }

    public void onEventMainThread(RestResumeEvent restResumeEvent) {
        trainingControlViewWrapper.startTotalTimer();
        mottoViewInTraining.setPause(false);
        commentaryMediaPlayerHelper.resume();
        bgMusicMediaPlayerHelper.resume();
    }

    public void onEventMainThread(PlayCountChangeEvent playCountChangeEvent) {
        // The group-start work (commentary, UI, rewind) runs before the count is stored, only on
        // the first count.
        if (playCountChangeEvent.getCurrCount() == 1) {
            onGroupRealStart();
        }
        int currCount = playCountChangeEvent.getCurrCount();
        baseData.setCurrentCountInGroup(currCount);
        trainingControlViewWrapper.updateUIWhenCountChange(currCount);
        bottomProgressBarInTraining.setProgressbar(baseData, currCount, true);
    }

    public void onEventMainThread(CountDownAndGoEvent countDownAndGoEvent) {
        int numberToShow = countDownAndGoEvent.getNumToShow();
        trainingControlViewWrapper.updateUIWhenCountDownChange(numberToShow);
    }

    /**
     * Logs the rest skip with the workout id and the last step id, or an empty string when there
     * is no last step, then leaves rest and resumes video.
     */
    public void onEventMainThread(RestFinishEvent restFinishEvent) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("workout_id", baseData.getDailyWorkout().get_id());
        params.put("step_id", baseData.getLastStep() == null ? "" : baseData.getLastStep().get_id());
        AnalyticsAPI.track("training_rest_skip", params);
        commentaryMediaPlayerHelper.cancel();
        mottoViewInTraining.setVisibility(View.GONE);
        stateHelper.finishRest();
        bottomProgressBarInTraining.updateProgressUI(baseData, false);
        videoViewWrapper.startVideo();
    }

    public void onEventMainThread(AlertIncompleteEvent alertIncompleteEvent) {
        handleWithStopBeforeFinish();
    }

    /**
     * Protected so subclasses can change what a stop request before the end does.
     */
    protected void handleWithStopBeforeFinish() {
        if (baseData.isInQuestionnaire()) {
            showQuestionnaireExitDialog();
        } else {
            showNormalExitDialog();
        }
    }

    /**
     * Only the negative button has a handler; the positive button relies on the dialog's default
     * behaviour.
     */
    private void showQuestionnaireExitDialog() {
        keepAlertDialog = new KeepAlertDialog.Builder(this)
                .title(R.string.reminder)
                .content(R.string.hint_physical_exit)
                .positiveText(R.string.think_more)
                .negativeText(R.string.end_physical_test)
                .isFullScreenStyle(true)
                .onNegative((dialog1, which) -> onQuestionnaireConfirmClose())
                .build();
        keepAlertDialog.show();
    }

    /**
     * Logs the index of the current action when the user quits a physical test.
     */
    protected void onQuestionnaireConfirmClose() {
        Map<String, Object> paramsForLog = new HashMap<>();
        paramsForLog.put("step_index", baseData.getCurrentActionIndex());
        AnalyticsAPI.track("physical_test_quit", paramsForLog);
    }

    /**
     * Stopping does not finish the activity here. It shows the quit summary, and finish happens
     * through the quit confirm button wired in initView.
     */
    private void showNormalExitDialog() {
        keepAlertDialog = new KeepAlertDialog.Builder(this)
                .title(R.string.reminder)
                .content(R.string.training_ongoing_finish)
                .positiveText(R.string.exercise_more)
                .negativeText(R.string.stop_exercise)
                .isFullScreenStyle(true)
                .onNegative((dialog1, which) -> {
                    // The stop is logged only when the current state is PlayUnlockState.
                    if (stateHelper.getCurrState() instanceof PlayUnlockState) {
                        logStopTrain();
                    }
                    openQuitWrapper();
                    clearDraft();
                })
                .build();
        keepAlertDialog.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateViewAfterOrientationChange();
    }

    private void updateViewAfterOrientationChange() {
        // videoViewWrapper is only created in initViews, so a null check here skips all view
        // updates on the early-finish path.
        if (videoViewWrapper != null) {
            videoViewWrapper.updateViewWhenOrientationChange();
            bottomProgressBarInTraining.updateProgressUI(baseData);
            mottoViewInTraining.updateUIForNewOrientation();
            volumeControlViewInTraining.updateUIForNewOrientation();
            trainingControlViewWrapper.updateViewWhenOrientationChange();
            lockViewInTraining.reLayout();
            if (keepAlertDialog != null && keepAlertDialog.isShowing()) {
                keepAlertDialog.updateUiAfterOrientationChanged();
            }
        }
    }

    /**
     * On confirm the dialog is dismissed before the subclass's onUnsentConfirm runs.
     */
    public void onEventMainThread(AlertUnsentEvent alertUnsentEvent) {
        new KeepAlertDialog.Builder(this)
                .title(R.string.reminder)
                .content(R.string.train_log_not_send_hint)
                .positiveText(R.string.confirm_close)
                .negativeText(R.string.think_more)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    onUnsentConfirm();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .build()
                .show();

    }

    /**
     * Pausing always stops the timer and all three players. The state switch and motto screen
     * happen only when the event asks for the motto.
     */
    public void onEventMainThread(PauseOpenEvent pauseOpenEvent) {
        trainingControlViewWrapper.stopTotalTimer();
        coachMediaPlayerHelper.pause();
        bgMusicMediaPlayerHelper.pause();
        commentaryMediaPlayerHelper.pause();
        if (pauseOpenEvent.isShowMotto()) {
            stateHelper.switchToPause();
            mottoViewInTraining.setDataForPause(baseData);
            mottoViewInTraining.setVisibility(View.VISIBLE);
            bottomProgressBarInTraining.updateProgressUI(baseData, true);
        }
        // The full-video progress bar animates on its own and must be paused explicitly.
        if (baseData.isFullVideo()) {
            bottomProgressBarInTraining.pauseAnimator();
        }
        videoViewWrapper.onPauseOpen();
    }

    /**
     * Mirror of PauseOpenEvent, except the state always returns to PlayUnlock whether or not the
     * motto was shown.
     */
    public void onEventMainThread(PauseFinishEvent pauseFinishEvent) {
        trainingControlViewWrapper.startTotalTimer();
        coachMediaPlayerHelper.resume();
        bgMusicMediaPlayerHelper.resume();
        commentaryMediaPlayerHelper.resume();
        stateHelper.switchToPlayUnlock();
        mottoViewInTraining.setVisibility(View.GONE);
        bottomProgressBarInTraining.updateProgressUI(baseData, false);
        if (baseData.isFullVideo()) {
            bottomProgressBarInTraining.resumeAnimator();
        }
        videoViewWrapper.startVideo();
    }

    public void onEventMainThread(OpenPreviewActivityEvent openPreviewActivityEvent) {
        openPreviewActivity();
    }

    /**
     * Background music is not resumed because onMusicClick never paused it.
     */
    public void onEventMainThread(VolumeFinishEvent volumeFinishEvent) {
        stateHelper.switchToPlayUnlock();
        volumeControlViewInTraining.setVisibility(View.GONE);
        coachMediaPlayerHelper.resume();
        commentaryMediaPlayerHelper.resume();
        videoViewWrapper.startVideo();
    }

    /**
     * Lets other components close this screen by posting the event.
     */
    public void onEventMainThread(ActivityDestroyEvent activityDestroyEvent) {
        finish();
    }

    public void onCloseClick(View v) {
        // Close behaviour depends on the current state.
        stateHelper.getCurrState().onCloseClick(v.getContext());
    }

    /**
     * Returns true only for the first back-key press that the current state consumes. Every other
     * key event, including back release and repeats, returns false without calling super.
     */
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0
                && stateHelper.getCurrState().onBackPress();
    }

    /**
     * Opens the lock overlay and switches state; it is left through LockDismissEvent.
     */
    public void onLockClick(View v) {
        lockViewInTraining.open();
        stateHelper.switchToLock();
        trainingControlViewWrapper.switchLockIcon(true);
        EventLogWrapperUtil.onEvent(this, "training_lock");
    }

    public void onPauseClick(View v) {
        stateHelper.getCurrState().onPauseClick();
    }

    /**
     * Cancels pending coach audio, records the current group as unfinished and logs the skip
     * before moving on.
     */
    public void playNextAction(View v) {
        coachMediaPlayerHelper.cancelSchedule();
        addCurrGroupData(false);
        Map<String, Object> params = new HashMap<>();
        params.put("workout_id", baseData.getDailyWorkout().get_id());
        params.put("step_id", baseData.getCurrStep().get_id());
        AnalyticsAPI.track("step_skip", params);

        // In a questionnaire the video pauses and a dialog asks first. Confirming posts
        // GroupPlayFinishEvent, so the advance runs through the same handler as a naturally
        // finished group; cancelling restarts the video.
        if (baseData.isInQuestionnaire()) {
            videoViewWrapper.pauseVideo();
            keepAlertDialog = new KeepAlertDialog.Builder(this)
                    .title(R.string.reminder)
                    .content(R.string.physical_next_action_hint)
                    .positiveText(R.string.cancel)
                    .negativeText(R.string.confirm)
                    .isFullScreenStyle(true)
                    .onNegative((dialog, which) -> EventBus.getDefault().post(new GroupPlayFinishEvent()))
                    .onPositive((dialog, which) -> videoViewWrapper.startVideo())
                    .build();
            keepAlertDialog.show();
        } else {
            baseData.nextStep();
            coachMediaPlayerHelper.initAndPlay();
        }
        EventLogWrapperUtil.onEvent(this, "training_next_click");
    }

    /**
     * Same bookkeeping as playNextAction without logging or confirmation, then the previous step's
     * coach audio plays.
     */
    public void playPreAction(View v) {
        coachMediaPlayerHelper.cancelSchedule();
        addCurrGroupData(false);
        baseData.preStep();
        coachMediaPlayerHelper.initAndPlay();
    }

    /**
     * Opens the volume panel with all three player helpers and the video volume. Coach, commentary
     * and video pause while background music keeps playing.
     */
    public void onMusicClick(View v) {
        stateHelper.switchToVolumeControlState();
        volumeControlViewInTraining.open(bgMusicMediaPlayerHelper, coachMediaPlayerHelper, commentaryMediaPlayerHelper,
                baseData.isFullVideo(), videoViewWrapper.getVolume());
        coachMediaPlayerHelper.pause();
        commentaryMediaPlayerHelper.pause();
        videoViewWrapper.pauseVideo();
    }

    public void onPreviewClick(View v) {
        stateHelper.getCurrState().onPreviewClick();
    }

    public void onFullScreenClick(View v) {
        // Toggles between sensor landscape and sensor portrait; any other orientation value leaves
        // the request unchanged.
        int originOrientation = this.getResources().getConfiguration().orientation;
        switch (originOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
        }
    }

    public void onActionListClick(View v) {
        // The current state is told first because opening the action list pauses this activity,
        // and onPause forwards to the state.
        stateHelper.getCurrState().setNotShowPauseWhenOnPause();
        openActionListActivity();
    }

    /**
     * Saves the action index, elapsed total seconds and group index so the session can be
     * recovered.
     */
    private void updateVideoDraft() {
        VideoDraftHelper.getInstance().updateDraft(baseData.getCurrentActionIndex(),
                trainingControlViewWrapper.getTotalTimerSecond(),
                baseData.getCurrentGroupIndex());
    }

    /**
     * Switches to the ijk view when needed, and forces landscape only while training has not
     * finished.
     */
    private void prepareForFullVideo() {
        changeToIjkVideoViewIfNecessary();
        if (!isTrainFinished) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        trainingControlViewWrapper.changeUIForFullVideo();
    }

    // ZUK devices and devices with Dolby audio enabled use the ijk video view
    private void changeToIjkVideoViewIfNecessary() {
        // SystemProperties is reached by reflection. A non-empty value for either property selects
        // ijk, and any failure is caught and leaves the default view.
        boolean shouldChange=false;
        if(Build.MANUFACTURER!=null&&Build.MANUFACTURER.toLowerCase().contains("zuk"))
        {
            shouldChange=true;
        }
        else
        {
            try
            {
                Class<?> getSysProp=Class.forName("android.os.SystemProperties");
                Method method=getSysProp.getDeclaredMethod("get",String.class);
                if(!TextUtils.isEmpty((String)method.invoke(null,"dolby.ds.state"))||!TextUtils.isEmpty((String)method.invoke(null,"audio.dolby.ds2.enabled")))
                {
                    shouldChange=true;
                }
            }
            catch(Throwable e)
            {
                e.printStackTrace();
            }
        }

        if(shouldChange)
        {
            // Records that the ijk view was chosen before switching.
            AnalyticsAPI.track("tc_usage_of_ijk", "using", "true");
            videoViewWrapper.changeToIjk();
        }
    }

    /**
     * Sends the same stop under two logging calls with different key names.
     */
    private void logStopTrain() {
        Map<String, String> params = new HashMap<>();
        params.put("stepId", baseData.getCurrStep().get_id());
        EventLogWrapperUtil.onEvent(this, "training_close_click", params);
        Map<String, Object> paramsForLog = new HashMap<>();
        paramsForLog.put("workout", baseData.getDailyWorkout().get_id());
        paramsForLog.put("step", baseData.getCurrStep().get_id());
        AnalyticsAPI.track("terminate_training", paramsForLog);
    }

    private void openQuitWrapper() {
        // Calories are truncated to an int. Minutes are seconds / 60 + 1, so 125 s shows 3 and 0 s
        // shows 1.
        textQuitCalorieInTraining.setText(String.valueOf((int) baseData.getBurnCalories(trainingControlViewWrapper.getTotalTimerSecond())));
        textQuitTimesInTraining.setText(String.valueOf(baseData.getExerciseCount()));
        textQuitMinuteInTraining.setText(String.valueOf(trainingControlViewWrapper.getTotalTimerSecond() / 60 + 1));
        quitContainerInTraining.setVisibility(View.VISIBLE);
        // Making the container clickable lets it take touches instead of passing them to the
        // training views below.
        quitContainerInTraining.setClickable(true);
    }

    /**
     * Switches to rest and shows the motto countdown. Rest commentary plays only for rests between
     * steps (isActionRest), not between groups.
     */
    private void openRest(int restSeconds, boolean isActionRest) {
        stateHelper.switchToRest();
        mottoViewInTraining.setDataForRest(restSeconds, baseData);
        mottoViewInTraining.setVisibility(View.VISIBLE);
        bottomProgressBarInTraining.updateProgressUI(baseData, true);
        if (isActionRest) {
            commentaryMediaPlayerHelper.initRestCommentaryInActionsAndPlay();
        }
    }

    private void initPlayersAndState() {
        // Workouts flagged by isMoodByMute get the mute variant of the music helper.
        if (baseData.getDailyWorkout().isMoodByMute()) {
            bgMusicMediaPlayerHelper = new BgMusicMuteMediaPlayerHelper(baseData);
        } else {
            bgMusicMediaPlayerHelper = new BgMusicMediaPlayerHelper(baseData);
        }
        coachMediaPlayerHelper = new CoachMediaPlayerHelper(baseData, getBaseContext());
        commentaryMediaPlayerHelper = new CommentaryMediaPlayerHelper(baseData);
        // The state helper is given the music and coach players; commentary is controlled only by
        // this activity.
        stateHelper.init(bgMusicMediaPlayerHelper, coachMediaPlayerHelper);

        if (baseData.isFullVideo()) {
            // The volume panel drives the video's own volume only for full-video workouts;
            // otherwise the listener is cleared.
            volumeControlViewInTraining.setOnFullVideoVolumeListener(volume -> videoViewWrapper.setVolume(volume));
        } else {
            volumeControlViewInTraining.setOnFullVideoVolumeListener(null);
        }
    }

    private void initView() {
        videoViewInTraining = (TextureVideoViewWIthIjk) findViewById(R.id.videoview_in_training);
        wrapperVideoInTraining = (RelativeLayout) findViewById(R.id.wrapper_video_in_training);
        layoutFakeVideoview = (RelativeLayout) findViewById(R.id.layout_fake_videoview);
        portraitUiWrapper = (RelativeLayout) findViewById(R.id.portrait_ui_wrapper);
        landscapeUiWrapper = (RelativeLayout) findViewById(R.id.landscape_ui_wrapper);
        bottomProgressBarInTraining = (BottomProgressBar) findViewById(R.id.bottom_progress_bar_in_training);
        mottoViewInTraining = (MottoView) findViewById(R.id.motto_view_in_training);
        lockViewInTraining = (LockView) findViewById(R.id.lock_view_in_training);
        volumeControlViewInTraining = (VolumeControlView) findViewById(R.id.volume_control_view_in_training);
        textQuitMinuteInTraining = (TextView) findViewById(R.id.text_quit_minute_in_training);
        textQuitTimesInTraining = (TextView) findViewById(R.id.text_quit_times_in_training);
        textQuitCalorieInTraining = (TextView) findViewById(R.id.text_quit_calorie_in_training);
        quitContainerInTraining = (RelativeLayout) findViewById(R.id.quit_container_in_training);
        // The quit summary's confirm button is the only place a user-confirmed stop finishes the
        // activity.
        findViewById(R.id.quit_confirm_button).setOnClickListener(v -> finish());
    }

    /**
     * Read only when a workout exists; the result is stored in baseData.
     */
    protected abstract boolean getVideoIsMale();

    protected abstract void openActionListActivity();

    protected abstract void openPreviewActivity();

    /**
     * Receives the intent extras only on the non-recovery path of initBaseData.
     */
    protected abstract void initExtendDraft(Bundle extras);

    /**
     * Runs after the unsent-log dialog has been dismissed by its confirm button.
     */
    protected abstract void onUnsentConfirm();

    protected abstract boolean shouldPlayActionExplain();
}
