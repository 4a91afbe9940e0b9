/*
 * Declares a holder of a SurfaceContentView that also receives player and video events, reports
 * readiness, learns of attach and detach, takes a GestureDetector, and reports attach changes to
 * an AttachListener as a boolean.
 */
package app.audio.priority;

import android.view.GestureDetector;

import com.gartetro.keep.kplayer.listener.SurfaceContentView;

public interface ContentViewHolder extends PlayerEventListener, VideoListener {

    SurfaceContentView getContentView();

    boolean isReady();

    void onContentViewAttached();

    void onContentViewDetached();

    void setAttachListener(AttachListener attachListener);

    void setGestureDetector(GestureDetector gestureDetector);

    interface AttachListener {
        void onAttachChanged(boolean attached);
    }
}
