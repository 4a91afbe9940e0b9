package app.player.eventcache

/**
 * Shared empty int array.
 */
internal object EmptyInts {
    private val EMPTY = IntArray(0)

    /**
     * Returns the same zero-length instance on every call; it has no elements to change.
     */
    fun empty(): IntArray {
        return EMPTY
    }
}
