/*
 * Holds a debug snapshot of whole-day calorie tracking at layout orders 0 to 14: wear and sleep
 * flags, sport mode, body values, last heart rate, four Int energy figures and three Short
 * velocities. Height, weight and age are stored as signed bytes and exposed through getters that
 * mask them to 0 to 255. toString turns the fields into labelled multi-line text.
 */
package com.gartetro.keep.band.data.debug

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class WholeDayCaloriesDebugInfo : CodecMarker {

    @FieldLayout(order = 0)
    private var isWorn: Boolean = false

    @FieldLayout(order = 1)
    private var isSlept: Boolean = false

    @FieldLayout(order = 2)
    private var sportMode: Byte = 0

    @FieldLayout(order = 3)
    private var heightUnsigned: Byte = 0

    /**
     * Masking with 0xFF makes a stored byte of -86 read as 170 instead of a negative height.
     */
    val height: Int
        get() = heightUnsigned.toInt() and 0xFF;

    @FieldLayout(order = 4)
    private var weightUnsigned: Byte = 0

    val weight: Int
        get() = weightUnsigned.toInt() and 0xFF


    @FieldLayout(order = 5)
    private var ageUnsigned: Byte = 0

    val age: Int
        get() = ageUnsigned.toInt() and 0xFF


    @FieldLayout(order = 6)
    private var gender: Byte = 0

    @FieldLayout(order = 7)
    private var lastHeartRate: Byte = 0

    @FieldLayout(order = 8)
    private var ree: Int = 0

    @FieldLayout(order = 9)
    private var aee: Int = 0

    @FieldLayout(order = 10)
    private var wholeDayRee: Int = 0

    @FieldLayout(order = 11)
    private var wholeDatAee: Int = 0

    @FieldLayout(order = 12)
    private var xVelocity: Short = 0

    @FieldLayout(order = 13)
    private var yVelocity: Short = 0

    @FieldLayout(order = 14)
    private var zVelocity: Short = 0

    /**
     * The four energy values are printed as raw integers.
     * Height, weight and age use the masked getters.
     */
    override fun toString(): String {
        // The labels are Chinese; gender and lastHeartRate print as signed bytes, so values above
        // 127 show as negative.
        return "全天热量调试信息 " +
                "\n (是否佩戴 = $isWorn" +
                ", \n 是否在睡眠中 = $isSlept" +
                ", \n 运动模式 = $sportMode" +
                ", \n 身高=$height" +
                ", 体重=$weight" +
                ", \n 年龄=$age" +
                ", " +
                " 性别=$gender" +
                ", \n 最近一分钟心率=$lastHeartRate" +
                ", \n ree=$ree" +
                ", aee=$aee" +
                ", \n wholeDayRee=$wholeDayRee" +
                ", wholeDatAee=$wholeDatAee" +
                ", \n xVelocity=$xVelocity" +
                ", yVelocity=$yVelocity" +
                ", zVelocity=$zVelocity" +
                ")"
    }
}
