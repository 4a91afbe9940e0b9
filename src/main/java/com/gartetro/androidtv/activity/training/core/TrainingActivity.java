/*
 * Runs a workout on a TV by mapping remote-control keys onto the shared training flow of
 * BaseTrainingActivity: step navigation, pause, preview and exit. An AlertIncompleteEvent opens an
 * exit dialog that can end the session and clear its draft. When every step is done, it marks the
 * draft video finished and, after a short delay, hands the workout data and the elapsed seconds to
 * SelectMoodActivity. When the motto view is on screen, most keys go to that view instead of the
 * training controls.
 */
package com.gartetro.androidtv.activity.training.core;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.training.preview.PreviewActivity;
import com.gartetro.androidtv.utils.VideoPlayHelper;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.commonui.widget.KeepAlertDialog;
import com.gartetro.keep.logger.KLog;
import com.gartetro.keep.training.core.BaseTrainingActivity;
import com.gartetro.keep.training.event.AlertIncompleteEvent;
import com.gartetro.keep.training.utils.VideoDraftHelper;

import java.util.HashMap;
import java.util.Map;

public class TrainingActivity extends BaseTrainingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEventMainThread(AlertIncompleteEvent event) {
        // The positive button only closes the dialog so training goes on; the negative button
        // records the plan and current step, clears the draft and closes the screen.
        keepAlertDialog = new KeepAlertDialog.Builder(this)
                .title(R.string.reminder)
                .content(R.string.dialog_msg_training_exit)
                .positiveText(R.string.btn_train_later)
                .negativeText(R.string.btn_train_finish)
                .isFullScreenStyle(false)
                .onNegative((dialog, which) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("plan_id", baseData.getDailyWorkout().get_id());
                    // The step id is read at the current action index, so it names the exercise
                    // the user stopped on.
                    map.put("step", baseData.getDailyWorkout().getSteps().get(baseData.getCurrentActionIndex()).getExercise().get_id());
                    map.put("login", SpWrapper.COMMON.getValueFromKey("login_type").equals("0"));
                    AnalyticsAPI.track("tv_terminate_training", map);
                    clearDraft();
                    finish();
                })
                .build();
        keepAlertDialog.show();
    }

    @Override
    protected void onAllStepFinish() {
        // The isTrainFinished guard keeps a repeated completion callback from opening the mood
        // screen twice.
        if (!isTrainFinished()) {
            super.onAllStepFinish();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //清楚草稿中的训练视频
            VideoDraftHelper.getInstance().markVideoAsFinish();
            openSelectMoodActivity();
        }
    }

    @Override
    protected boolean shouldPlayActionExplain() {
        return super.shouldPlayFinishSound();
    }

    @Override
    protected boolean getVideoIsMale() {
        return VideoPlayHelper.isMale(baseData.getDailyWorkout());
    }

    /**
     * No extra draft state is restored on this screen.
     */
    @Override
    protected void initExtendDraft(Bundle savedInstanceState) {

    }

    /**
     * Nothing extra happens here when unsent data is confirmed.
     */
    @Override
    protected void onUnsentConfirm() {

    }

    private void openSelectMoodActivity() {
        // Waits 1300 ms before switching, then finishes so Back does not return to the ended
        // workout.
        new Handler().postDelayed(() -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("baseData", baseData);
            // The elapsed time is taken from the training timer in seconds and is sent under the
            // "totalTime" key.
            bundle.putInt("totalTime", trainingControlViewWrapper.getTotalTimerSecond());
            Intent intent = new Intent(this, SelectMoodActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }, 1300);
    }

    /**
     * The action list is never opened on this screen.
     */
    @Override
    protected void openActionListActivity() {
    }

    @Override
    protected void openPreviewActivity() {
        Intent intent = new Intent();
        intent.setClass(this, PreviewActivity.class);
        intent.putExtras(baseData.getPreviewExtras());
        startActivity(intent);
    }

    private void loge(String msg) {
        KLog.d("TrainingActivity", msg);
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // Only key-down events are handled here; key-up events go straight to the default
        // dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int key = event.getKeyCode();
            switch (key) {
                case KeyEvent.KEYCODE_HOME:
                    loge("首页键");
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    loge("上方向键");
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    loge("下方向键");
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    loge("左方向键");
                    // Left, right, center and menu are forwarded to a visible motto view instead
                    // of controlling the workout.
                    if (mottoViewInTraining.getVisibility() == View.VISIBLE) {
                        mottoViewInTraining.onKeyDown(key, event);
                    } else {
                        // The first-step and last-step checks stop left and right from moving past
                        // either end of the workout.
                        if (!baseData.isFirstStep()) {
                            playPreAction(null);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    loge("右方向键");
                    if (mottoViewInTraining.getVisibility() == View.VISIBLE) {
                        mottoViewInTraining.onKeyDown(key, event);
                    } else {
                        if (!baseData.isLastStep()) {
                            playNextAction(null);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                // Both the center key and Enter toggle pause.
                case KeyEvent.KEYCODE_ENTER:
                    loge("中间按键");
                    if (mottoViewInTraining.getVisibility() == View.VISIBLE) {
                        mottoViewInTraining.onKeyDown(key, event);
                    } else {
                        onPauseClick(null);
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    loge("返回键");
                    // A visible motto view swallows Back. Otherwise the current training state
                    // handles it and false is returned, so the default Back handling never runs.
                    if (mottoViewInTraining.getVisibility() == View.VISIBLE) {
                        return true;
                    }
                    stateHelper.getCurrState().onBackPress();
                    return false;
                case KeyEvent.KEYCODE_MENU:
                    loge("菜单键");
                    if (mottoViewInTraining.getVisibility() == View.VISIBLE) {
                        mottoViewInTraining.onKeyDown(key, event);
                    } else {
                        onPreviewClick(null);
                    }
                    break;
            }
        }
        // Home, Up and Down are only logged and then passed on to the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * The plan id is the daily workout's id, the same value sent as plan_id when training is ended
     * early.
     */
    public String getPlanId() {
        return baseData.getDailyWorkout().get_id();
    }
}
