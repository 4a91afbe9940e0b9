/*
 * Exposes one static method that takes a GestureController and a GestureDetector and returns a
 * View.OnTouchListener.
 */
package app.audio.priority;

import android.view.GestureDetector;
import android.view.View;

public final class GestureHelper {
    public static View.OnTouchListener createTouchListener(GestureController controller, GestureDetector detector) {
        return null;
    }
}
