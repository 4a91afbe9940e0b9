/*
 * Receives player errors as exceptions and size changes as a width and height.
 */
package app.audio.priority;

public interface PlayerEventListener {
    void onError(Exception exception);

    void onSizeChanged(int width, int height);
}
