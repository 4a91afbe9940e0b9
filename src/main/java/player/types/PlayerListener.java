/*
 * Callbacks reporting player start, state changes, errors and time updates.
 */
package player.types;

public interface PlayerListener {


    void onStart();

    void onStateChanged(int state);

    void onError(int code, String err);

    void onTimeUpdate(long time);

}
