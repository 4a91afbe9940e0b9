/*
 * Playback contract covering source and codec queries, start, pause, seek, looping and display
 * target, with a state-change listener and a PlayerObserver for event callbacks.
 */
package app.player2;

public interface Player {

    String getPath();
    String getUrl();
    String getDataSource();
    String getCodecName();

    Player setListener(PlayerListener listener);
    boolean pause();
    void start();
    boolean isPlaying();
    int getDuration();
    Player seekTo(int sec);
    Player setDisplay(Object render);

    int getBufferPercent();
    Player setLooping(boolean isLooping);
    Player setPlayerObserver(PlayerObserver observer);

    Object getTag();

    interface PlayerListener {
        void onStateChanged(Player player);
    }
}
