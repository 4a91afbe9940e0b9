/*
 * Combines player-event and progress callbacks with factories that wrap a given GestureDetector in
 * gesture and touch listeners, plus detach and reset hooks.
 */
package app.audio.priority;

import android.view.GestureDetector;
import android.view.View;

public interface GestureController extends PlayerEventListener, ProgressListener {
    GestureDetector.SimpleOnGestureListener createGestureListener(GestureDetector gestureDetector);

    View.OnTouchListener createTouchListener(GestureDetector gestureDetector);

    void onDetach();

    void reset();
}
