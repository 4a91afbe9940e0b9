package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.AppContextHolder;

public class PrefUtils {

    /** The app's private preferences file of that name. */
    public static SharedPreferences getPrefs(String name) {
        return AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Writes the edits in the background. */
    public static void save(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
