package com.gartetro.stepdetector.listener;

/**
 * 类描述：步数回调监听器
 */

public interface StepCallBackListener {
    /**
     * 回调接口，通知步数
     * @param pedometerSteps 步数
     */
    void callBack(int pedometerSteps);
}
