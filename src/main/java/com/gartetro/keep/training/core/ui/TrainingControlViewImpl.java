/*
 * Drives the training controls inside one wrapper layout: action name and equipment, rep counter
 * with circular progress, a pre-start countdown, a running total timer, the lock icon and the
 * previous/next buttons. The constructor binds every view from the wrapper and starts the total
 * timer. After that, callers push state changes through the public methods, and each one reads
 * from the shared BaseData. The countdown slot and the counter slots swap places:
 * changeToUIBeforeCountDown shows the countdown and hides the index and sum, and
 * updateUIWhenGroupStart does the reverse. Subclasses supply the countdown colors and the reaction
 * to orientation changes.
 */
package com.gartetro.keep.training.core.ui;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.uilib.CircleRestView;
import com.gartetro.keep.commonui.uilib.PausableChronometer;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.training.R;
import com.gartetro.keep.training.core.BaseData;

import java.util.List;

/**
 * 横竖屏区分的抽象类
 */
public abstract class TrainingControlViewImpl implements TrainingControlView {

    protected final boolean isFromRunningAssistant;
    ImageView btnVolumeInTraining;
    ImageView btnFullscreenInTraining;
    ImageView btnPlayPreInTraining;
    ImageView btnPlayNextInTraining;
    TextView textActionEquipmentInTraining;
    protected final BaseData baseData;
    protected final Context context;
    private CircleRestView circleProgressInTraining;
    private TextView textActionNameInTraining;
    private TextView textCurrIndexInTraining;
    private TextView textCurrSumInTraining;
    private TextView textCurrCountDownInTraining;
    private PausableChronometer totalTimerInTraining;
    private ImageView btnLockInTraining;
    private LinearLayout listEquipmentCoverInTraining;
    private RelativeLayout wrapperEquipmentCover;

    /**
     * initView runs first because the timer calls below need the bound chronometer. At that moment
     * context and baseData are still unassigned, so an override of initView must not use them. The
     * timer is seeded with getTotalTimes() multiplied by 1000 and started at once, so it resumes
     * from that total instead of from zero.
     */
    protected TrainingControlViewImpl(RelativeLayout wrapper, boolean isFromRunningAssistant, BaseData baseData) {
        initView(wrapper);
        this.isFromRunningAssistant = isFromRunningAssistant;
        this.baseData = baseData;
        context = wrapper.getContext();
        totalTimerInTraining.setCurrentTime(baseData.getTotalTimes() * 1000);
        totalTimerInTraining.justStart();
    }

    /**
     * Returns a color resource id, resolved through Resources.getColor, for the countdown text
     * once numbers start showing.
     */
    protected abstract int getCountDownColorAfterStart();

    /**
     * Returns a color resource id for the countdown text while it still shows the step's total,
     * before numbers start.
     */
    protected abstract int getCountDownColorResIdBeforeStart();

    public int getTotalTimerSecond() {
        return totalTimerInTraining.getTimerSecond();
    }

    /**
     * Puts the countdown slot in its waiting state: it shows getCurrTotalSum() in the before-start
     * color and hides the rep index and sum until updateUIWhenGroupStart swaps them back.
     */
    public void changeToUIBeforeCountDown() {
        textCurrCountDownInTraining.setText(baseData.getCurrTotalSum());
        textCurrCountDownInTraining.setTextColor(context.getResources().getColor(getCountDownColorResIdBeforeStart()));
        textCurrCountDownInTraining.setVisibility(View.VISIBLE);
        textCurrIndexInTraining.setVisibility(View.GONE);
        textCurrSumInTraining.setVisibility(View.GONE);
    }

    @Override
    public void updateEquipmentInfo(DailyStep dailyStep) {
        // Clearing first stops repeated calls from stacking old rows on top of new ones.
        listEquipmentCoverInTraining.removeAllViews();

        // Visibility follows the current step held in baseData, not the dailyStep argument.
        wrapperEquipmentCover.setVisibility(baseData.getCurrStep().isVideoCover() ? View.VISIBLE : View.GONE);
        List<CharSequence> unitInfoList = baseData.getEquipmentsForEquipmentInfo(dailyStep);
        // Shows at most three entries: from a list of five only the first three are added, and an
        // empty list leaves the container empty.
        for (int i = 0; i < unitInfoList.size() && i < 3; i++) {
            CharSequence unitInfo = unitInfoList.get(i);
            TextView textView = getEquipmentInfoTextView(unitInfo);
            listEquipmentCoverInTraining.addView(textView);
        }
    }

    @NonNull
    private TextView getEquipmentInfoTextView(CharSequence unitInfo) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(46);
        int margin = ViewUtils.dpToPx(context, 6);
        textView.setPadding(0, margin, 0, margin);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT;
        textView.setLayoutParams(layoutParams);
        textView.setText(unitInfo);
        return textView;
    }

    public void resetCircleProgress() {
        circleProgressInTraining.setProgress(0);
    }

    public void changeUIForFullVideo() {
        btnFullscreenInTraining.setVisibility(View.GONE);
    }

    public void stopTotalTimer() {
        totalTimerInTraining.stop();
    }

    public void updateActionNameAndEquipment(DailyStep dailyStep) {
        // Null or empty equipment clears the label; otherwise the text is wrapped in parentheses,
        // so "dumbbell" becomes "(dumbbell)".
        String text = baseData.getEquipmentForTraining(dailyStep);
        textActionNameInTraining.setText(baseData.getActionNameToShow(dailyStep));
        textActionEquipmentInTraining.setText(TextUtils.isEmpty(text) ? "" : "(" + text + ")");
    }

    public void updateLeftRightArrow() {
        // Previous stays disabled for the whole questionnaire and otherwise only on the first
        // step; next is disabled only on the last step.
        if (baseData.isInQuestionnaire()) {
            btnPlayPreInTraining.setEnabled(false);
        } else {
            btnPlayPreInTraining.setEnabled(!baseData.isFirstStep());
        }
        btnPlayNextInTraining.setEnabled(!baseData.isLastStep());
    }

    public void updateUIWhenCountDownChange(int numberToShow) {
        // Zero shows "GO!" in place of a number, so a countdown of 3, 2, 1, 0 reads 3, 2, 1, GO!.
        String text = numberToShow == 0 ? "GO!" : String.valueOf(numberToShow);
        // The color switches to the after-start color on every tick, replacing the before-start
        // color set by changeToUIBeforeCountDown.
        textCurrCountDownInTraining.setTextColor(context.getResources().getColor(getCountDownColorAfterStart()));
        textCurrCountDownInTraining.setText(text);
    }

    public void updateUIWhenGroupStart() {
        textCurrCountDownInTraining.setVisibility(View.GONE);
        textCurrIndexInTraining.setVisibility(View.VISIBLE);
        textCurrSumInTraining.setVisibility(View.VISIBLE);
    }

    public void updateUIWhenCountChange(int currCount) {
        textCurrIndexInTraining.setText(String.valueOf(currCount));
        textCurrSumInTraining.setText(baseData.getCurrSumToShow());
        // Integer percentage of reps done: 3 of 12 gives 25, and 1 of 3 gives 33 after truncation.
        // getCurrStepTimes() must be nonzero, because integer division by zero throws.
        circleProgressInTraining.setProgress(currCount * 100 / baseData.getCurrStepTimes());
    }

    public void switchLockIcon(boolean isLock) {
        btnLockInTraining.setImageResource(
                isLock ? R.drawable.lock_closed_in_training : R.drawable.lock_open_in_training);
    }

    public void startTotalTimer() {
        totalTimerInTraining.start();
    }

    /**
     * Hides both the volume and the fullscreen buttons, whereas changeUIForFullVideo hides only
     * the fullscreen one.
     */
    public void changeUIForRun() {
        btnVolumeInTraining.setVisibility(View.GONE);
        btnFullscreenInTraining.setVisibility(View.GONE);
    }

    /**
     * Looks up every control by id in the given root. A cast fails if an id belongs to a different
     * view type, and an id absent from the layout leaves its field null.
     */
    protected void initView(View rootView) {
        textActionNameInTraining = (TextView) rootView.findViewById(R.id.text_action_name_in_training);
        textActionEquipmentInTraining = (TextView) rootView.findViewById(R.id.text_action_equipment_in_training);
        btnVolumeInTraining = (ImageView) rootView.findViewById(R.id.btn_volume_in_training);
        textCurrIndexInTraining = (TextView) rootView.findViewById(R.id.text_curr_index_in_training);
        textCurrSumInTraining = (TextView) rootView.findViewById(R.id.text_curr_sum_in_training);
        textCurrCountDownInTraining = (TextView) rootView.findViewById(R.id.text_curr_count_down_in_training);
        circleProgressInTraining = (CircleRestView) rootView.findViewById(R.id.circle_progress_in_training);
        totalTimerInTraining = (PausableChronometer) rootView.findViewById(R.id.total_timer_in_training);
        btnLockInTraining = (ImageView) rootView.findViewById(R.id.btn_lock_in_training);
        btnFullscreenInTraining = (ImageView) rootView.findViewById(R.id.btn_fullscreen_in_training);
        listEquipmentCoverInTraining =
                (LinearLayout) rootView.findViewById(R.id.list_equipment_cover_in_training);
        btnPlayPreInTraining = (ImageView) rootView.findViewById(R.id.btn_play_pre_in_training);
        btnPlayNextInTraining = (ImageView) rootView.findViewById(R.id.btn_play_next_in_training);
        wrapperEquipmentCover = (RelativeLayout) rootView.findViewById(R.id.wrapper_equipment_cover_in_training);
    }

}
