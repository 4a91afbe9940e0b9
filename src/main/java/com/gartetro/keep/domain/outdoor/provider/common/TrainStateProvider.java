/*
 * Holds the current training phase and turns a long pause into an automatic stop. The pause setter
 * arms a DelayRunnableUtils built around checkAutoFinish and the auto-complete limit, and every
 * other transition, including reset, cancels it. When checkAutoFinish runs, it posts AutoStopEvent
 * only if the state is still PAUSE. notifyUi broadcasts the current state on the EventBus.
 */
package com.gartetro.keep.domain.outdoor.provider.common;

import android.content.Context;

import com.gartetro.keep.data.event.outdoor.AutoStopEvent;
import com.gartetro.keep.data.event.outdoor.OutdoorTrainStateUpdateEvent;
import com.gartetro.keep.data.model.outdoor.OutdoorTrainStateType;
import com.gartetro.keep.domain.outdoor.logger.TrainStateLogger;
import com.gartetro.keep.domain.outdoor.utils.DelayRunnableUtils;

import de.greenrobot.event.EventBus;

/**
 * Description：训练过程状态
 */
public class TrainStateProvider {
    private final DelayRunnableUtils delayRunnableUtils;
    private OutdoorTrainStateType trainState;

    public TrainStateProvider(Context context, long autoCompleteLimitInMills) {
        delayRunnableUtils = new DelayRunnableUtils(this::checkAutoFinish, autoCompleteLimitInMills);
        // Starts in BEFORE_START with nothing pending, the same as a later reset().
        reset();

        TrainStateLogger.logAutoCompleteLimitInMills(autoCompleteLimitInMills);
    }

    public void reset() {
        trainState = OutdoorTrainStateType.BEFORE_START;
        delayRunnableUtils.cancel();
    }

    public void setInTrain() {
        trainState = OutdoorTrainStateType.IN_TRAIN;
        delayRunnableUtils.cancel();

        TrainStateLogger.logSetInTrain();
    }

    public void setAfterTrain() {
        trainState = OutdoorTrainStateType.AFTER_TRAIN;
        delayRunnableUtils.cancel();

        TrainStateLogger.logSetAfterTrain();
    }

    public void setPause() {
        // This is the only transition that arms the auto-finish check, using the limit given at
        // construction.
        delayRunnableUtils.record();
        trainState = OutdoorTrainStateType.PAUSE;

        TrainStateLogger.logSetPause();
    }

    public boolean isInTrainOrPause() {
        // True for any state except BEFORE_START and AFTER_TRAIN, so both IN_TRAIN and PAUSE
        // count.
        return !(isBeforeTrain() || isAfterTrain());
    }

    public boolean isBeforeTrain() {
        return trainState == OutdoorTrainStateType.BEFORE_START;
    }

    public boolean isInTrain() {
        return trainState == OutdoorTrainStateType.IN_TRAIN;
    }

    public boolean isPause() {
        return trainState == OutdoorTrainStateType.PAUSE;
    }

    public void notifyUi() {
        EventBus.getDefault().post(new OutdoorTrainStateUpdateEvent(trainState));

        TrainStateLogger.logNotifyUI(trainState.toString());
    }

    private boolean isAfterTrain() {
        return trainState == OutdoorTrainStateType.AFTER_TRAIN;
    }

    final void checkAutoFinish() {
        // Re-checks the state, so no stop is posted if the state is no longer PAUSE when the
        // delayed check runs.
        if (isPause()) {
            EventBus.getDefault().post(new AutoStopEvent());

            TrainStateLogger.logAutoFinish();
        }
    }
}
