/*
 * Declares the package-private contract a training screen implements so other code in this package
 * can push count, countdown, lock-icon, equipment and progress changes into the view and control
 * its total timer.
 */
package com.gartetro.keep.training.core.ui;

import com.gartetro.keep.data.model.home.DailyStep;

interface TrainingControlView {

    void updateViewWhenOrientationChange();

    void updateUIWhenCountChange(int currCount);

    void updateUIWhenGroupStart();

    void updateUIWhenCountDownChange(int currCount);

    void changeUIForRun();

    void switchLockIcon(boolean isLock);

    void changeToUIBeforeCountDown();

    void updateActionNameAndEquipment(DailyStep step);

    void updateEquipmentInfo(DailyStep step);

    void updateLeftRightArrow();

    void resetCircleProgress();

    void changeUIForFullVideo();

    /**
     * The only method here that returns a value; every other method pushes state into the view.
     */
    int getTotalTimerSecond();

    void stopTotalTimer();

    void startTotalTimer();
}
