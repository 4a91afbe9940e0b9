/*
 * Turns raw accelerometer samples into windows of filtered values. Each sample is reduced to one
 * number, its linear acceleration projected onto a running gravity estimate, and then buffered.
 * Once windowSize values are buffered, they are removed and a single-thread executor runs three
 * native filters over them. The result is then passed to the listener. setWindowSize must be
 * called before processData: with the default of zero, every sample submits an empty window.
 */
package com.gartetro.stepdetector;

import com.gartetro.stepdetector.listener.StepDataProcessListener;
import com.gartetro.stepdetector.util.JNIFilterUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能： 数据去噪预处理
 */


class StepDataProcessModule {
    /**
     * Gravity starts at 9.8 along x, so its length is nonzero on the first sample.
     */
    private double[] gravity = {9.8, 0, 0};
    private double[] linear_acceleration = {0, 0, 0};

    private List<Double> accelerationList;
    private StepDataProcessListener stepDataProcessListener;
    private int windowSize;

    private ExecutorService executorService;

    StepDataProcessModule() {
        executorService = Executors.newSingleThreadExecutor();
        // Samples are added and removed on the sensor thread, and the list is synchronized.
        accelerationList = Collections.synchronizedList(new LinkedList<Double>());
    }

    void stop() {
        executorService.shutdown();
    }

    void setStepDataProcessListener(StepDataProcessListener stepDataProcessListener) {
        this.stepDataProcessListener = stepDataProcessListener;
    }

    /**
     * @param windowSize 每windowSize个数据进行平滑滤波，并返回结果给stepDataProcessListener
     */
    void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }


    /**
     * @param x 单个数据的x值
     * @param y 单个数据的y值
     * @param z 单个数据的z值
     */
    void processData(double x, double y, double z) {
        double afterAmend = accelerationCorrection(x, y, z);
        accelerationList.add(afterAmend);
        // Once a window's worth of samples is buffered, the oldest windowSize samples are removed
        // and a task is queued to filter them.
        if (accelerationList.size() >= windowSize) {
            executorService.submit(new JNIProcess(getWindowSizeData()));
        }
    }

    /**
     * 主要过程：线性平滑5点滤波、中值滤波、小波滤波
     */
    private double[] mainProcess(double[] doubles) {
        // Each stage's output array and length feed the next, so the listener receives the wavelet
        // stage's result.
        double[] afterLinear5 = JNIFilterUtil.linearSmooth5(doubles, doubles.length);
        double[] afterMedian = JNIFilterUtil.medianFilter(afterLinear5, afterLinear5.length);
        double[] afterWavelet = JNIFilterUtil.waveletFilter(afterMedian, afterMedian.length);
        return afterWavelet;
    }

    private class JNIProcess implements Runnable {
        private final double[] windowData;

        JNIProcess(double[] windowData) {
            this.windowData = windowData;
        }

        @Override
        public void run() {
            double[] calculatePoint = mainProcess(windowData);
            // The listener is read when the task runs, so a window still queued uses whatever
            // listener is set at that moment.
            if (stepDataProcessListener != null)
                stepDataProcessListener.onDataProcessed(calculatePoint);
        }
    }

    private double[] getWindowSizeData() {
        double[] source = new double[windowSize];
        for (int i = 0; i < windowSize; i++) {
            // Removing index 0 takes the oldest sample first, so the window keeps arrival order.
            source[i] = accelerationList.remove(0);
        }
        return source;
    }


    /**
     * 线性加速度在重力方向上的投影
     * Result = g·a / |g|
     */
    private double accelerationCorrection(double x, double y, double z) {
        // This is a low-pass filter: each sample moves the gravity estimate 10% toward the
        // reading, and the remainder is treated as linear acceleration.
        final double alpha = 0.9;
        gravity[0] = alpha * gravity[0] + (1 - alpha) * x;
        gravity[1] = alpha * gravity[1] + (1 - alpha) * y;
        gravity[2] = alpha * gravity[2] + (1 - alpha) * z;
        linear_acceleration[0] = x - gravity[0];
        linear_acceleration[1] = y - gravity[1];
        linear_acceleration[2] = z - gravity[2];
        double amed = Math.sqrt(gravity[0] * gravity[0] + gravity[1] * gravity[1] + gravity[2] * gravity[2]);
        // Example from the starting state with a sample of (10.8, 0, 0): gravity x becomes 0.9 ×
        // 9.8 + 0.1 × 10.8 = 9.9, linear x is 0.9, |g| is 9.9, and the result is 0.9 × 9.9 / 9.9 =
        // 0.9.
        double result = linear_acceleration[0] * gravity[0] / amed + linear_acceleration[1] * gravity[1] / amed + linear_acceleration[2] * gravity[2] / amed;
        return result;
    }
}
