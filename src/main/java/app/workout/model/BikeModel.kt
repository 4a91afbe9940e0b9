/*
 * Maps signed byte codes to bike models; fromCode returns UNKNOWN for a null code or an unlisted
 * one such as 11.
 */
package app.workout.model

enum class BikeModel(val code: Byte) {
    B1(0),
    B2(1),
    B3(2),
    B4(3),
    B_LITE(4),
    BC(5),
    KWATCH(6),
    B5(7),
    B5_LITE(8),
    BC_PLUS(9),
    B6(10),
    UNKNOWN(-1);
    companion object {
        fun fromCode(code: Byte?) = values().find { code != null && it.code == code } ?: UNKNOWN
    }
}
