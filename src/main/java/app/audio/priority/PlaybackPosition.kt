package app.audio.priority

/**
 * Where a source's playback stood: the position in ms and the player state code (see
 * app.player.state.STATES) at that moment, which the players call its bitrate field. The players
 * resume from it.
 */
data class PlaybackPosition(val position: Long, val bitrate: Int)
