/*
 * Classifies key events for Kotlin and Java callers under the KeyEventHelper class name. Both
 * checks return false for null or key-up events, and auto-repeats still match because they arrive
 * as ACTION_DOWN.
 */
@file:JvmName("KeyEventHelper")

package app.input.keys

import android.view.KeyEvent

private val dpadKeyCodes = setOf(
    KeyEvent.KEYCODE_DPAD_UP,
    KeyEvent.KEYCODE_DPAD_DOWN,
    KeyEvent.KEYCODE_DPAD_LEFT,
    KeyEvent.KEYCODE_DPAD_RIGHT,
)

@Suppress("unused")
private val centerKeyCodes = setOf(
    KeyEvent.KEYCODE_DPAD_CENTER,
    KeyEvent.KEYCODE_ENTER,
    KeyEvent.KEYCODE_SPACE,
    KeyEvent.KEYCODE_NUMPAD_ENTER,
)

fun isDpadKey(event: KeyEvent?): Boolean = event != null &&
    event.action == KeyEvent.ACTION_DOWN &&
    event.keyCode in dpadKeyCodes

fun isBackKey(event: KeyEvent?): Boolean = event != null &&
    event.action == KeyEvent.ACTION_DOWN &&
    event.keyCode == KeyEvent.KEYCODE_BACK
