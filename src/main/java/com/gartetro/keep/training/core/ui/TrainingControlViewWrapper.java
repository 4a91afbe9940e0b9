/*
 * Keeps one landscape and one portrait control view alive together and forwards each call to both,
 * so the hidden layout is already up to date when orientation changes. Both views share the same
 * BaseData, and each runs its own total timer, started when init builds them. init must be called
 * before any other method, since both fields stay null until then.
 */
package com.gartetro.keep.training.core.ui;

import android.widget.RelativeLayout;

import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.training.core.BaseData;

/**
 * 训练内控件的包装
 */
public class TrainingControlViewWrapper implements TrainingControlView {

    /**
     * 横屏ui
     */
    private TrainingControlViewLandscape trainingControlViewLandscape;

    /**
     * 竖屏ui
     */
    private TrainingControlViewPortrait trainingControlViewPortrait;

    /**
     * Builds the landscape view first and then the portrait one. Each constructor starts its own
     * total timer, and stopTotalTimer and startTotalTimer later reach both.
     */
    public void init(RelativeLayout landscapeUiWrapper, RelativeLayout portraitUiWrapper,
                     boolean isFromRunningAssistant, BaseData baseData) {
        trainingControlViewLandscape = new TrainingControlViewLandscape(landscapeUiWrapper,
                isFromRunningAssistant, baseData);
        trainingControlViewPortrait = new TrainingControlViewPortrait(portraitUiWrapper,
                isFromRunningAssistant, baseData);
    }

    @Override
    public int getTotalTimerSecond() {
        // Only the landscape timer is read; the portrait timer receives the same start and stop
        // calls, but its value is never consulted here.
        return trainingControlViewLandscape.getTotalTimerSecond();
    }

    @Override
    public void changeToUIBeforeCountDown() {
        // This and every forwarding method below call landscape first and then portrait, so both
        // layouts hold the same state whichever one is on screen.
        trainingControlViewLandscape.changeToUIBeforeCountDown();
        trainingControlViewPortrait.changeToUIBeforeCountDown();
    }

    @Override
    public void updateEquipmentInfo(DailyStep dailyStep) {
        trainingControlViewLandscape.updateEquipmentInfo(dailyStep);
        trainingControlViewPortrait.updateEquipmentInfo(dailyStep);
    }

    @Override
    public void resetCircleProgress() {
        trainingControlViewLandscape.resetCircleProgress();
        trainingControlViewPortrait.resetCircleProgress();
    }

    @Override
    public void changeUIForFullVideo() {
        trainingControlViewLandscape.changeUIForFullVideo();
        trainingControlViewPortrait.changeUIForFullVideo();
    }

    @Override
    public void changeUIForRun() {
        trainingControlViewLandscape.changeUIForRun();
        trainingControlViewPortrait.changeUIForRun();
    }

    @Override
    public void stopTotalTimer() {
        trainingControlViewLandscape.stopTotalTimer();
        trainingControlViewPortrait.stopTotalTimer();
    }

    @Override
    public void updateActionNameAndEquipment(DailyStep dailyStep) {
        trainingControlViewLandscape.updateActionNameAndEquipment(dailyStep);
        trainingControlViewPortrait.updateActionNameAndEquipment(dailyStep);
    }

    @Override
    public void updateLeftRightArrow() {
        trainingControlViewLandscape.updateLeftRightArrow();
        trainingControlViewPortrait.updateLeftRightArrow();
    }

    @Override
    public void updateUIWhenCountDownChange(int numberToShow) {
        trainingControlViewLandscape.updateUIWhenCountDownChange(numberToShow);
        trainingControlViewPortrait.updateUIWhenCountDownChange(numberToShow);
    }

    @Override
    public void updateUIWhenGroupStart() {
        trainingControlViewLandscape.updateUIWhenGroupStart();
        trainingControlViewPortrait.updateUIWhenGroupStart();
    }

    @Override
    public void updateUIWhenCountChange(int currCount) {
        trainingControlViewLandscape.updateUIWhenCountChange(currCount);
        trainingControlViewPortrait.updateUIWhenCountChange(currCount);
    }

    @Override
    public void switchLockIcon(boolean isLock) {
        trainingControlViewLandscape.switchLockIcon(isLock);
        trainingControlViewPortrait.switchLockIcon(isLock);
    }

    @Override
    public void startTotalTimer() {
        trainingControlViewLandscape.startTotalTimer();
        trainingControlViewPortrait.startTotalTimer();
    }

    @Override
    public void updateViewWhenOrientationChange() {
        // Each view decides its own visibility from the current configuration; the portrait one
        // hides itself in landscape.
        trainingControlViewLandscape.updateViewWhenOrientationChange();
        trainingControlViewPortrait.updateViewWhenOrientationChange();
    }
}
