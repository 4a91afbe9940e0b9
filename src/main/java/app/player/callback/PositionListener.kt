/*
 * Callback that reports playback position and duration updates.
 */
package app.player.callback

interface PositionListener {
    fun onPositionChanged(position: Long)
    fun onDurationChanged(duration: Long)
}
