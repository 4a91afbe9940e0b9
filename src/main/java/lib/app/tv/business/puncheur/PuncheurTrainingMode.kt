package lib.app.tv.business.puncheur

/** The bike training modes, by the "mode" extra's value; anything else is free training. */
enum class PuncheurTrainingMode(val value: String) {
    FREE("free"), WORKOUT("workout");

    companion object {
        fun fromValue(value: String?) = values().firstOrNull { it.value == value } ?: FREE
    }
}
