/*
 * Reads the playback volume from a private SharedPreferences file opened through VoiceContext's
 * context.
 */
package app.training.sound;

import android.content.SharedPreferences;

import app.voice.context.VoiceContext;

public class VolumePrefs {
    public static float getPlayVolume() {
        // Defaults to 1.0 when the key is absent.
        return getPreferences().getFloat("play_volume", 1.0f);
    }

    public static SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return VoiceContext.getContext().getSharedPreferences("preference_sharepererence", 0);
    }
}
