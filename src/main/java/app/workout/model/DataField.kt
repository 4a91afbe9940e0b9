/*
 * Maps 16-bit short codes to data fields, whose high byte groups related entries; for example,
 * every DATA_ code lies in 0x02xx and every WORKOUT_ code lies in 0x03xx.
 */
package app.workout.model

enum class DataField(val code: Short) {
    DEVICE_TYPE(0x00),
    DEVICE_NAME(0x01),
    DEVICE_USERS(0x02),
    DEVICE_USER(0x03),
    SYSTEM_STATUS(0x0100),
    TRAIN_STATUS(0x0101),
    DATA_SPEED(0x0200),
    DATA_RESISTANCE(0x0201),
    DATA_CADENCE(0x0202),
    DATA_DISTANCE(0x0203),
    DATA_DURATION(0x0204),
    DATA_HEARTRATE(0x0205),
    DATA_CALORIE(0x0206),
    DATA_WATT(0x0207),
    DATA_RUN_LOG(0x0221),
    DATA_CYCLE_LOG(0x0222),
    WORKOUT_PLAN_ID(0x0300),
    WORKOUT_CONTROL(0x0301),
    WORKOUT_STEP(0x0302),
    WORKOUT_DURATION(0x0303),
    WORKOUT_REST(0x0304),
    WORKOUT_STEP_NAME(0x0305),
    WORKOUT_LEGACY_ID(0x0306),
    WORKOUT_LIVE_ID(0x0307),
    WORKOUT_TYPE(0x0308),
    WORKOUT_NAME(0x0309),
    ACCESSORY_BAND_MAC(0x0400),
    ACCESSORY_BAND_HEARTRATE_STATE(0x0401),
    ACCESSORY_BAND_TYPE(0x0402),
    REMOTE_CONTROL_STATE(0x0500),
    REMOTE_CONTROL_BUTTON_ACTION(0x0501),
    REMOTE_CONTROL_INPUT_TEXT(0x0502),
    UNKNOWN(-1);

    companion object {
        /**
         * Unlike most sibling enums, this takes a non-null Short. A code with no entry, such as
         * 0x0208, returns UNKNOWN, and -1 returns UNKNOWN directly.
         */
        fun fromCode(code: Short) = values().find { it.code == code } ?: UNKNOWN
    }
}
