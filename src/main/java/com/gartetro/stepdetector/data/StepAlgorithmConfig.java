/*
 * Plain mutable holder for the step-counting algorithm's tuning values: the sampling rate, the
 * interval between step callbacks, the peak and valley detection thresholds, and a time trigger
 * threshold. Each field has a bare getter and setter with no range check. A value that was never
 * set therefore reads as zero, and zero or negative values pass unchanged to whatever code reads
 * them.
 */
package com.gartetro.stepdetector.data;

/**
 * 类描述：计步算法参数配置
 */

public class StepAlgorithmConfig {
    /**
     * 采样率
    */
    private int sampleRate;
    /**
    * 步数回调时间间隔
    */
    private long callBackTimeInterval;
    /**
     * 峰值法步数检测阈值
     */
    private double thresholdPeakParameter;
    /**
     * 谷值法步数检测阈值
     */
    private double thresholdValleyParameter;
    /**
     * 时间触发阈值
     */
    private double thresholdTimeParameter;

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public long getCallBackTimeInterval() {
        return callBackTimeInterval;
    }

    public void setCallBackTimeInterval(long callBackTimeInterval) {
        this.callBackTimeInterval = callBackTimeInterval;
    }

    public double getThresholdPeakParameter() {
        return thresholdPeakParameter;
    }

    public void setThresholdPeakParameter(double thresholdPeakParameter) {
        this.thresholdPeakParameter = thresholdPeakParameter;
    }

    public double getThresholdValleyParameter() {
        return thresholdValleyParameter;
    }

    public void setThresholdValleyParameter(double thresholdValleyParameter) {
        this.thresholdValleyParameter = thresholdValleyParameter;
    }

    public double getThresholdTimeParameter() {
        return thresholdTimeParameter;
    }

    public void setThresholdTimeParameter(double thresholdTimeParameter) {
        this.thresholdTimeParameter = thresholdTimeParameter;
    }
}
