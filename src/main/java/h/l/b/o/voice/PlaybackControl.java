/*
 * Exposes one method, setPlaying, which takes a boolean and returns nothing.
 */
package h.l.b.o.voice;

public class PlaybackControl {
    public void setPlaying(boolean playing) {
        throw null;
    }
}
