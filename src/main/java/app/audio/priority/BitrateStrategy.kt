package app.audio.priority

/**
 * What a player does when its video surface goes away: type 0 stops (or pauses when it may
 * resume), type 1 pauses, any other type keeps playing (sound only).
 */
class BitrateStrategy(val type: Int) {

    fun mode() = type

    companion object {
        fun defaultStrategy() = BitrateStrategy(0)

        fun createDefault() = defaultStrategy()
    }
}
