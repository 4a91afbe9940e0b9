/*
 * Callback that reports a changed boolean flag.
 */
package app.player.callback

interface FlagListener {
    fun onFlagChanged(value: Boolean)
}
