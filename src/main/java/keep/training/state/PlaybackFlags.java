/*
 * Holds looping and ready flags, with static accessors that read them and a static releaseAll that
 * delegates to the instance's release method.
 */
package keep.training.state;

public class PlaybackFlags {
    public boolean looping;
    public boolean ready;

    public static boolean isReady(PlaybackFlags flags) {
        return flags.ready;
    }

    public static boolean isLooping(PlaybackFlags flags) {
        return flags.looping;
    }

    public static void releaseAll(PlaybackFlags flags) {
        flags.release();
    }

    public void onStart() {
        throw null;
    }

    public void onStop() {
        throw null;
    }

    public final void release() {
        throw null;
    }
}
