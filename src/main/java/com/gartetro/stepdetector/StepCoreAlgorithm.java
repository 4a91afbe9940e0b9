/*
 * Holds the step-count callback and a handler on the main looper. Filtered points go to the native
 * handleInputPoint, and callBackStepCount posts each count to the main thread.
 */
package com.gartetro.stepdetector;

import android.os.Handler;
import android.os.Looper;

import com.gartetro.stepdetector.listener.StepCallBackListener;

/**
 * 功能：计算步数
 */


class StepCoreAlgorithm {
    private StepCallBackListener stepCallBackListener;
    private Handler handler;

    public StepCoreAlgorithm() {
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());
    }

    void stop() {
        this.stepCallBackListener = null;
    }

    void setStepCallBackListener(StepCallBackListener stepCallBackListener) {
        this.stepCallBackListener = stepCallBackListener;
    }

    public void callBackStepCount(final int stepCount) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the post runs, so counts still queued after stop() are
                // dropped.
                if (stepCallBackListener != null)
                    stepCallBackListener.callBack(stepCount);
            }
        });
    }
    /**
     * @param calculatePoint 滤波后的数据点
     * @param sourceTime   该数据点的时间戳
     */
    public native void handleInputPoint(double calculatePoint, long sourceTime) ;
}
