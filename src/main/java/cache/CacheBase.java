/*
 * Base for preference caches: clearAll wipes every key via an asynchronous apply, then calls
 * onCleared.
 */
package cache;

import android.content.SharedPreferences;

public abstract class CacheBase {

    public SharedPreferences prefs;

    public void clearAll() {
        prefs.edit().clear().apply();
        onCleared();
    }

    public abstract void onInit();

    public abstract void onCleared();

}
