package com.gartetro.stepdetector.listener;

/**
 * 类描述：数据处理完成监听的回调器
 */

public interface StepDataProcessListener {

    /**
     * 数据接口，以数组形式交给算法处理
     * @param data 滤波后的数据
     */
    void onDataProcessed(double[] data);
}
