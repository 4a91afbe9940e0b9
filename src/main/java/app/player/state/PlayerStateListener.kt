/*
 * Callback that receives each player state change as a PlayerEvent.
 */
package app.player.state

interface PlayerStateListener {
    fun onStateChanged(playerEvent: PlayerEvent)
}
