/*
 * Maps byte codes to client platforms; fromCode falls back to UNKNOWN when the code is null or
 * unlisted, e.g. 10.
 */
package app.workout.model

enum class ClientPlatform(val code: Byte) {
    K1(0),
    K2(1),
    W1(2),
    C1_LITE(3),
    C1(4),
    C1_PRO(5),
    ANDROID(6),
    IOS(7),
    ANDROID_TV(8),
    BOX(9),
    UNKNOWN(-1);
    companion object {
        fun fromCode(code: Byte?) = values().find { code != null && it.code == code } ?: UNKNOWN
    }
}
