package app.player.state

/**
 * A player state change as the video views show it in their debug line: the state code (see
 * STATES), the bitrate and the source URL.
 */
data class PlayerEvent(val state: Int, val bitrate: Int, val url: String?)
