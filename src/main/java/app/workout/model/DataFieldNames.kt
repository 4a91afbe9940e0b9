/*
 * Builds a field's string name by putting kirin_ before the formatHex text of its code.
 */
package app.workout.model

import mesh.ble.CoapRequests.formatHex

fun DataField.toKirinName() = "kirin_${formatHex(code)}"
