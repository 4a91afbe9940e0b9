/*
 * Receives first-frame rendering and video size changes with rotation and pixel ratio.
 */
package app.audio.priority;

public interface VideoListener {
    void onRenderedFirstFrame();

    void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelRatio);
}
