/*
 * Shows workout progress on a 0–1000 scale. initProgressHint first records, for each step, the
 * share of total duration before the step starts and the share one group of it takes, and can add
 * thin tick views at step boundaries. setProgressbar reads those lists by step index, so it needs
 * initProgressHint to have run first. pauseAnimator and resumeAnimator carry the animation's play
 * time across a pause.
 */
package com.gartetro.androidtv.activity.training.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.training.core.BaseData;
import com.gartetro.androidtv.utils.ui.DisplayUtil;
import com.gartetro.androidtv.utils.ui.ScreenUtil;
import com.gartetro.keep.data.model.home.DailyStep;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class BottomProgressBar extends FrameLayout {
    private static final float STEP_SCALE_WIDTH_DP = 1.5f;
    private static final int DEFAULT_TOTAL_PROGRESS = 1000;
    private ObjectAnimator animator;
    /**
     * Play time saved by pauseAnimator and restored by resumeAnimator; setProgressbar resets it to
     * zero.
     */
    private long lastPausedAnimatorTime;
    /**
     * Per-step shares of total duration, filled by initProgressHint: one group's share here, and
     * the share elapsed before the step starts in the next list.
     */
    private ArrayList<Double> stepDurationPerGroupRate = new ArrayList<>();
    private ArrayList<Double> stepDurationBeforeStartRate = new ArrayList<>();

    @Bind(R.id.progressbar_in_accompany)
    ProgressBar progressbar;

    public BottomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void initProgressHint(BaseData baseData) {
        int progressBarLength;
        if (baseData.isInAccompany()) {
            progressBarLength = ScreenUtil.getScreenMinWidth();
        } else {
            progressBarLength = ScreenUtil.getScreenMaxWidth();
        }
        double totalDuration = baseData.getTotalDurationInMilliseconds();
        double currDurationBeforeStart = 0;
        for (int i = 0; i < baseData.getDailyWorkout().getSteps().size(); i++) {
            DailyStep currStep = baseData.getDailyWorkout().getSteps().get(i);
            // Example: steps of 2 groups × 30 s and 1 group × 60 s give a 120 s total. Step 0 gets
            // before 0 and per group 0.25; step 1 gets before 0.5 and per group 0.5.
            stepDurationBeforeStartRate.add(currDurationBeforeStart / totalDuration);
            stepDurationPerGroupRate.add(baseData.getStepDuration(currStep) / totalDuration);
            // The last step gets no tick, and its duration is not accumulated because no later
            // step reads it.
            if (i == baseData.getDailyWorkout().getSteps().size() - 1) {
                break;
            } else {
                double currStepDuration = baseData.getStepDuration(currStep) * baseData.getGroupNumberInAction(currStep);
                if (baseData.isNeedProgressBarScale()) {
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.white_60));
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    LayoutParams lp = new LayoutParams(DisplayUtil.dip2px(getContext(), STEP_SCALE_WIDTH_DP), LayoutParams.MATCH_PARENT);

                    // Centres the tick on the step boundary: the boundary's share of the bar
                    // length, minus half the tick width. A boundary at 60 of 120 s on a 1280 px
                    // bar lands at 640 px.
                    lp.leftMargin = (int) ((currDurationBeforeStart + currStepDuration) * progressBarLength / totalDuration
                            - DisplayUtil.dip2px(getContext(), STEP_SCALE_WIDTH_DP / 2));
                    // Index 0 makes the ticks draw before, and so beneath, the views already in
                    // this layout.
                    addView(linearLayout, 0, lp);
                }
                currDurationBeforeStart += currStepDuration;
            }
        }
    }

    public void setProgressbar(BaseData baseData, int currTimes, boolean needAnimation) {
        lastPausedAnimatorTime = 0;
        if (progressbar != null) {
            int currStepIndex = baseData.getCurrentActionIndex();
            double rateBeforeCurrStep = stepDurationBeforeStartRate.get(currStepIndex);
            double rateProgressArrivedInCurrStep = baseData.getCurrentGroupIndex() * stepDurationPerGroupRate.get(currStepIndex);
            double rateProgressArrivedInCurrGroup = stepDurationPerGroupRate.get(currStepIndex) * currTimes / baseData.getCurrStepTimes();
            // Example using step 1 above, group 0, 5 of 10 times: (0.5 + 0 × 0.5 + 0.5 × 5 / 10) ×
            // 1000 = 750.
            int targetValue = (int) ((rateBeforeCurrStep + rateProgressArrivedInCurrStep + rateProgressArrivedInCurrGroup) * DEFAULT_TOTAL_PROGRESS);
            // Jumps the bar to the previous animation's target before cancelling, so the new
            // animation starts from there and not from a midway value.
            if (animator != null) {
                animator.setupEndValues();
                animator.cancel();
            }
            if (needAnimation) {
                animator = ObjectAnimator.ofInt(progressbar, "progress", targetValue);
                animator.setDuration(baseData.getAverageCountTime());
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            } else {
                progressbar.setProgress(targetValue);
            }
        }
    }

    public void setProgressDrawableResId(int resId) {
        if (progressbar != null) {
            progressbar.setProgressDrawable(getResources().getDrawable(resId));
        }
    }

    public void pauseAnimator() {
        if (animator != null && animator.isRunning()) {
            // Saves the elapsed time because cancel leaves the bar where it stands, and a later
            // start would otherwise begin from zero.
            lastPausedAnimatorTime = animator.getCurrentPlayTime();
            animator.cancel();
        }
    }

    public void resumeAnimator() {
        if (animator != null) {
            animator.start();
            // Seeks after start so the saved time applies to the new run. After setProgressbar
            // with no pause, that time is zero.
            animator.setCurrentPlayTime(lastPausedAnimatorTime);
        }
    }
}
