/*
 * Marker interface with no methods, passed to MediaPlayer2.setMediaListener.
 */
package app.audio.priority;

public interface MediaCallback {
}
