/*
 * Bottom workout progress bar that maps elapsed training time onto a progress value scaled by 1000
 * and draws thin markers where steps end. updateProgressUI recolours and resizes the view,
 * rebuilds the markers and fills two per-step tables of duration fractions. setProgressbar reads
 * those tables by step index, so it must run after an update for the same data. pauseAnimator and
 * resumeAnimator stop the animation and restart it at the saved play time.
 */
package com.gartetro.keep.training.core.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.core.BaseData;

import java.util.ArrayList;

public class BottomProgressBar extends FrameLayout {

    /**
     * Fractions of the total duration are multiplied by this value, so a fraction of 0.45 becomes
     * a progress of 450.
     */
    private static final int DEFAULT_TOTAL_PROGRESS = 1000;
    private static final int OTHER_STATE_HEIGHT = 6;
    private static final int PORTRAIT_TRAINING_HEIGHT_DP = 8;
    private static final float STEP_SCALE_WIDTH_DP = 1f;

    private ProgressBar progressbar;

    private boolean isInPause;

    /**
     * Indexed by step: the fraction of the total duration taken by one group of that step.
     */
    private final ArrayList<Double> stepDurationPerGroupRate = new ArrayList<>();
    /**
     * Indexed by step: the fraction of the total duration that has elapsed before that step
     * starts.
     */
    private final ArrayList<Double> stepDurationBeforeStartRate = new ArrayList<>();
    private ObjectAnimator animator;

    private long lastPausedAnimatorTime;

    private boolean isAnimatorPaused;

    public BottomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        progressbar = (ProgressBar) findViewById(R.id.progressbar_in_training);
    }

    public void updateProgressUI(BaseData baseData) {
        updateProgressUI(baseData, isInPause);
    }

    public void setProgressbar(BaseData baseData, int currCount, boolean isAnimated) {
        // Setting a new target discards any saved pause, so resumeAnimator does nothing until
        // pauseAnimator runs again.
        lastPausedAnimatorTime = 0;
        isAnimatorPaused = false;

        if (progressbar != null) {

            int currStepIndex = baseData.getCurrentActionIndex();
            double preProgress = stepDurationBeforeStartRate.get(currStepIndex);
            double preGroupProgress = baseData.getCurrentGroupIndex()
                    * stepDurationPerGroupRate.get(currStepIndex);
            double countProgress = stepDurationPerGroupRate.get(currStepIndex)
                    * currCount / baseData.getCurrStepTimes();

            // Example: a before-step fraction of 0.2, a group fraction of 0.1, group index 2 and
            // count 5 of 10 give 0.2 + 0.2 + 0.05 = 0.45, so the progress is 450.
            int progress = (int) ((preProgress + preGroupProgress + countProgress) * DEFAULT_TOTAL_PROGRESS);

            if (animator != null) {
                // Moves the bar to the old animation's end value before cancelling, so the next
                // animation starts from where the previous one was heading.
                animator.setupEndValues();
                animator.cancel();
            }

            if (isAnimated) {
                animator = ObjectAnimator.ofInt(progressbar, "progress", progress);
                animator.setDuration(baseData.getAverageCountTime());
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            } else {
                progressbar.setProgress(progress);
            }
        }
    }

    public void updateProgressUI(BaseData baseData, boolean isInPause) {
        this.isInPause = isInPause;
        updateProgressUI(baseData, isInPause, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private void updateProgressUI(BaseData baseData, boolean isInPause, boolean isLandscape) {
        setBackgroundResource(isInPause ?
                R.color.purple_progress_background :
                isLandscape ? R.color.black_40 : R.color.gray_cc);

        // remove step scale first
        while (getChildCount() > 1) {
            // Markers are always inserted at index 0, so removing from the front until one child
            // remains keeps only the last child.
            removeViewAt(0);
        }

        getLayoutParams().height = ViewUtils.dpToPx(getContext(),
                isInPause || isLandscape ? OTHER_STATE_HEIGHT : PORTRAIT_TRAINING_HEIGHT_DP);

        int screenWidth = ViewUtils.getScreenWidthPx(getContext());

        // Only ratios of this total are used, so the unit returned by the getter cancels out.
        double totalDurationInSeconds = baseData.getTotalDurationInMilliseconds();
        double preTotalDuration = 0;

        stepDurationBeforeStartRate.clear();
        stepDurationPerGroupRate.clear();

        for (int i = 0, length = baseData.getDailyWorkout().getSteps().size(); i < length; i++) {

            DailyStep dailyStep = baseData.getDailyWorkout().getSteps().get(i);

            stepDurationBeforeStartRate.add(preTotalDuration / totalDurationInSeconds);
            stepDurationPerGroupRate.add(baseData.getStepDuration(dailyStep) / totalDurationInSeconds);

            // The last step gets its fractions but no marker, because its end marker would sit at
            // the right edge.
            if (i == baseData.getDailyWorkout().getSteps().size() - 1) {
                break;
            }

            // The whole step spans its per-group duration multiplied by its group count.
            double currStepDuration = baseData.getStepDuration(dailyStep) * baseData.getGroupNumberInAction(dailyStep);

            // add step scale
            if (baseData.isNeedProgressBarScale()) {
                LinearLayout actionView = new LinearLayout(getContext());
                actionView.setBackgroundResource(isInPause ?
                        R.color.indigo_purple :
                        isLandscape ? R.color.black : R.color.gray_ee);
                actionView.setOrientation(LinearLayout.VERTICAL);
                actionView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                LayoutParams params = new LayoutParams(ViewUtils.dpToPx(getContext(), STEP_SCALE_WIDTH_DP),
                        LayoutParams.MATCH_PARENT);
                // Centres the marker on the step's end: with a total of 60000, 15000 elapsed and a
                // 1080 px screen, the left margin is 270 px minus half the marker width.
                params.leftMargin = (int) ((preTotalDuration + currStepDuration) * screenWidth
                        / totalDurationInSeconds - ViewUtils.dpToPx(getContext(), STEP_SCALE_WIDTH_DP / 2));

                addView(actionView, 0, params);
            }

            preTotalDuration += currStepDuration;
        }

    }

    public void pauseAnimator() {
        if (animator != null && animator.isRunning()) {
            lastPausedAnimatorTime = animator.getCurrentPlayTime();
            isAnimatorPaused = true;
            animator.cancel();
        }
    }

    public void resumeAnimator() {
        if (animator != null && isAnimatorPaused) {
            isAnimatorPaused = false;
            animator.start();
            // Seeking after start makes the animation continue from the saved time rather than
            // from the beginning.
            animator.setCurrentPlayTime(lastPausedAnimatorTime);
        }
    }
}
