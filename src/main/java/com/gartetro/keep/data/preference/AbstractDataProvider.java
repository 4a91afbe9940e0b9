/*
 * Base class for preference-backed data stores; subclasses set sharedPreferences and load and save
 * their own values.
 */
package com.gartetro.keep.data.preference;

import android.content.SharedPreferences;

public abstract class AbstractDataProvider {
    protected SharedPreferences sharedPreferences;

    public void clearAll() {
        sharedPreferences.edit().clear().apply();
        // Reloads after clearing so the in-memory values match the emptied preferences.
        loadData();
    }

    protected abstract void loadData();

    public abstract void saveData();
}
