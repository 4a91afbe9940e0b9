/*
 * Holds feature settings in one layout: two switch bytes, nested wake-on-wrist-raise and
 * stand-reminder records, step, heart-rate, sleep and calorie goal values, and seven daily calorie
 * goals.
 */
package com.gartetro.keep.band.data

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout

class FeaturesStatus : CodecMarker {

    @FieldLayout(order = 0)
    private var switchByte0: Byte = 0

    @FieldLayout(order = 1)
    private var switchByte1: Byte = 0

    @FieldLayout(order = 2)
    private var wakeOnWristRaiseStatus: WakeOnWristRaiseStatus = WakeOnWristRaiseStatus()

    @FieldLayout(order = 3)
    private var isStepGoalNoticeEnable: Boolean = false

    /**
     * Stored as a signed Short, so values above 32767 appear negative here; read it with toUShort.
     */
    @FieldLayout(order = 4)
    private var stepGoalValueUnsigned: Short = 0

    @FieldLayout(order = 5)
    private var isHeartRateWarningNoticeEnable: Boolean = false

    @FieldLayout(order = 6)
    private var heartRateWarningValue: Byte = 0

    @FieldLayout(order = 7)
    private var standReminderStatus: StandReminderStatus = StandReminderStatus()

    @FieldLayout(order = 8)
    private var sleepGoalValueUnsigned: Short = 0

    /**
     * The annotation gives a length of 7 for this Short list, although the default list is empty.
     */
    @FieldLayout(order = 9, length = 7)
    private var goalsOf7DayCalories: List<Short> = emptyList()

    @FieldLayout(order = 10)
    private var isCalorieGoalEnable: Byte = 0

    @FieldLayout(order = 11)
    private var calorieTargetGoal: Short = 0
}
