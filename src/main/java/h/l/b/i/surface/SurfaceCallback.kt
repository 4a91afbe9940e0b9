/*
 * Callback for a Surface's lifecycle: creation, size change and destruction, each passing a
 * Surface that may be null.
 */
package h.l.b.i.surface

import android.view.Surface

interface SurfaceCallback {
    fun surfaceCreated(surface: Surface?)

    fun surfaceDestroyed(surface: Surface?)

    fun surfaceChanged(surface: Surface?, width: Int, height: Int)
}
