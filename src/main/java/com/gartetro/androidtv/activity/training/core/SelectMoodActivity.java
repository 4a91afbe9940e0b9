/*
 * A post-workout screen that shows the session number, duration and exercise count and asks the
 * user to rate the session with one of five face buttons. Each face stores a mood index from 0 to
 * 4 and then calls clickEmojiButton, which logs an analytics event. A logged-in user is sent to
 * SendTrainLogActivity with the mood, the training data and the total time, and this screen
 * closes; otherwise QCLoginActivity opens with the mood while this screen stays open. A
 * SendTrainingLogEvent joins the plan and reruns clickEmojiButton, and a CloseSelectMoodActivity
 * event finishes the screen.
 */
package com.gartetro.androidtv.activity.training.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.login.QCLoginActivity;
import com.gartetro.androidtv.activity.training.core.event.CloseSelectMoodActivity;
import com.gartetro.androidtv.activity.training.core.event.SendTrainingLogEvent;
import com.gartetro.androidtv.uibase.BaseActivity;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.KApplication;
import com.gartetro.keep.analytics.AnalyticsAPI;
import com.gartetro.keep.common.utils.TimeConvertUtils;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.training.core.BaseData;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectMoodActivity extends BaseActivity {

    public static final String INTENT_KEY_CURRENT_EMOJI = "currentEmoji";
    public static final String INTENT_KEY_BASE_DATA = "baseData";
    public static final String INTENT_KEY_TOTAL_TIMER = "totalTime";

    @Bind(R.id.text_train_count)
    TextView textTrainCount;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_exercise)
    TextView textExercise;
    @Bind(R.id.text_less_than_minute)
    TextView textLessThanMinute;
    @Bind(R.id.btn_face_three)
    Button btnFaceThree;

    private BaseData baseData;
    private int totalTime;
    /**
     * Defaults to 2, the middle face, which also takes the first focus, so confirming without
     * moving sends 2.
     */
    private int currentEmoji = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_mood);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (getIntent() != null) {
            baseData = (BaseData) intent.getSerializableExtra(INTENT_KEY_BASE_DATA);
            totalTime = intent.getIntExtra(INTENT_KEY_TOTAL_TIMER, 0);
        }
    }

    private void initView() {
        // The larger of the passed time and the group sum is shown; for example, 50 passed with a
        // group sum of 45 gives 50.
        int sumTime = Math.max(totalTime, baseData.getGroupSumTime());

        // currentDay is zero-based, so day 0 is shown as session 1.
        textTrainCount.setText("你完成了第" + (baseData.getCurrentDay() + 1) + "次的训练");
        textExercise.setText(String.valueOf(baseData.getExerciseCount()));

        // Anything under a minute, such as 45 seconds, is shown as "1" with the less-than-a-minute
        // label; longer times go through second2Minute.
        if (sumTime < 60) {
            textLessThanMinute.setVisibility(View.VISIBLE);
            textTime.setText("1");
        } else {
            textLessThanMinute.setVisibility(View.GONE);
            int minute = TimeConvertUtils.second2Minute(sumTime);
            textTime.setText(String.valueOf(minute));
        }

        btnFaceThree.setFocusable(true);
        btnFaceThree.requestFocus();
    }

    public void onEventMainThread(SendTrainingLogEvent sendTrainingLogEvent) {
        joinCourse();
        clickEmojiButton();
    }

    public void onEventMainThread(CloseSelectMoodActivity closeSelectMoodActivity) {
        finish();
    }

    private void joinCourse() {
        // The request runs on its own; its result and any failure are ignored, and
        // clickEmojiButton does not wait for it.
        KApplication.getRestDataSource().getTrainingService().joinTrainCollection(baseData.getPlanId()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Center and Enter submit the mood currently stored, and the key is still passed to
            // super afterwards.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                clickEmojiButton();
                break;
            case KeyEvent.KEYCODE_ENTER:
                clickEmojiButton();
                break;
            // Back is consumed, so the user cannot leave this screen without choosing a face.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btn_face_one)
    void layoutEmojiHardOnClick() {
        currentEmoji = 0;
        clickEmojiButton();
    }

    @OnClick(R.id.btn_face_two)
    void layoutEmojiNillOnClick() {
        currentEmoji = 1;
        clickEmojiButton();
    }

    @OnClick(R.id.btn_face_three)
    void layoutEmojiNormalOnClick() {
        currentEmoji = 2;
        clickEmojiButton();
    }

    @OnClick(R.id.btn_face_four)
    void layoutEmojiNiceOnClick() {
        currentEmoji = 3;
        clickEmojiButton();
    }

    @OnClick(R.id.btn_face_five)
    void layoutEmojiEasyOnClick() {
        currentEmoji = 4;
        clickEmojiButton();
    }

    private void clickEmojiButton() {
        AnalyticsAPI.track("tv_mood_click");
        if (isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt(INTENT_KEY_CURRENT_EMOJI, currentEmoji);
            bundle.putSerializable(INTENT_KEY_BASE_DATA, baseData);
            // The same maximum as in initView, so the time sent matches the time shown.
            bundle.putInt(INTENT_KEY_TOTAL_TIMER, Math.max(totalTime, baseData.getGroupSumTime()));
            openActivity(SendTrainLogActivity.class, bundle);
            // The screen finishes only on the logged-in path; on the login path it stays
            // registered, so the EventBus handlers above can still act on it.
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromSelectMoodActivity", true);
            bundle.putInt(INTENT_KEY_CURRENT_EMOJI, currentEmoji);
            openActivity(QCLoginActivity.class, bundle);
        }
    }

    private boolean isLogin() {
        // Logged in means the stored login_type equals "0".
        return SpWrapper.COMMON.getValueFromKey("login_type").equals("0");
    }

    public String getPlanId() {
        // Returns the id of the daily workout in baseData, not baseData.getPlanId as used by
        // joinCourse.
        return baseData.getDailyWorkout().get_id();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
