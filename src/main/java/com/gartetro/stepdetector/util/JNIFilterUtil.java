package com.gartetro.stepdetector.util;

/**
 * 类描述：滤波JNI类，定义滤波操作的Native接口
 */

public class JNIFilterUtil {

    /**
     * 中值滤波
     * @param source 输入数据
     * @param size 数据数量
     * @return 处理后的数据
     */
    public static native double[] medianFilter(double[] source, int size);

    /**
     * 5点线性平滑滤波
     * @param source 输入数据
     * @param size 数据数量
     * @return 处理后数据
     */
    public static native double[] linearSmooth5(double[] source, int size);

    /**
     * 小波滤波
     * @param source 输入数据
     * @param size 数据数量
     * @return 处理后数据
     */
    public static native double[] waveletFilter(double[] source, int size);
}
