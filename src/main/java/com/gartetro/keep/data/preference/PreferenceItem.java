/*
 * Keeps an in-memory, typed copy of the entries of one SharedPreferences whose keys start with a
 * given prefix. The constructor filters a snapshot of stored entries by prefix and turns each
 * value's text back into T through parseInstance. After that, reads come only from the map, while
 * writes update the map first and then queue the change through an Editor. Each nested subclass
 * supplies the empty default, the text parser and the typed Editor put for its value type.
 */
package com.gartetro.keep.data.preference;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public abstract class PreferenceItem<T> {

    /**
     * Prepended by get and setAndSave to the caller's key, and used by the constructor to choose
     * which stored entries to load.
     */
    private final String keyPrefix;
    private final SharedPreferences sharedPreferences;
    /**
     * Keyed by the full prefixed key; only this object's own calls change it, so entries written
     * to the store by other code after construction are not seen here.
     */
    private final Map<String, T> items;

    /**
     * Private, so only the nested subclasses below can extend this class; parseInstance runs here
     * before any subclass constructor body, so an override must not depend on subclass fields.
     */
    private PreferenceItem(String keyPrefix, SharedPreferences sharedPreferences, Map<String, ?> all) {
        this.keyPrefix = keyPrefix;
        this.sharedPreferences = sharedPreferences;
        items = new HashMap<>();

        for (Entry<String, ?> entry : all.entrySet()) {
            if (entry.getKey().startsWith(keyPrefix) && entry.getValue() != null) {
                // Values of any stored type go through toString, e.g. a stored int 7 becomes "7"
                // and then 7 in IntItem; text that does not parse throws out of the constructor.
                items.put(entry.getKey(), parseInstance(entry.getValue().toString()));
            }
        }
    }

    /**
     * 获取内存中的数据
     */
    public T get(String key) {
        T value = items.get(keyPrefix + key);
        // A missing key yields a fresh default ("", false, 0 or 0L) that is not put into the map.
        return value != null ? value : createEmptyInstance();
    }

    /**
     * 清除内存和本地的数据
     */
    public void clearAll() {
        final Editor edit = sharedPreferences.edit();
        // Only keys loaded or set through this object are removed, not every prefixed key that may
        // exist in the store.
        for (String key : items.keySet()) {
            edit.remove(key);
        }
        edit.apply();
        items.clear();
    }

    /**
     * 清除指定key 内存和本地的数据
     */
    public void clear(String key) {
        // key is used as given, without keyPrefix, so callers must pass the full stored key, e.g.
        // "run_pace" when keyPrefix is "run_".
        final Editor edit = sharedPreferences.edit();
        edit.remove(key);
        edit.apply();
        for (Iterator<Entry<String, T>> it = items.entrySet().iterator(); it.hasNext(); ) {
            Entry<String, T> entry = it.next();
            if (key.equals(entry.getKey())) {
                it.remove();
            }
        }
    }

    /**
     * 设置内存中的数据并保存到本地
     */
    public void setAndSave(String key, T value) {
        // The map is updated before the editor, so get returns the new value at once even though
        // apply writes to disk in the background.
        items.put(keyPrefix + key, value);
        final Editor edit = sharedPreferences.edit();
        putInstance(edit, keyPrefix + key, value);
        edit.apply();
    }

    /**
     * 保存内存中的数据
     */
    public void saveAll() {
        final Editor edit = sharedPreferences.edit();
        for (Entry<String, T> entry : items.entrySet()) {
            // Every entry goes into one Editor and one apply, so all of them are committed
            // together.
            putInstance(edit, entry.getKey(), entry.getValue());
        }
        edit.apply();
    }

    protected abstract T createEmptyInstance();

    /**
     * Receives the toString of a non-null stored value whose key has keyPrefix.
     */
    protected abstract T parseInstance(String string);

    protected abstract void putInstance(final Editor edit, String key, T value);

    public static class StringItem extends PreferenceItem<String> {

        public StringItem(String keyPrefix, SharedPreferences sharedPreferences, Map<String, ?> all) {
            super(keyPrefix, sharedPreferences, all);
        }

        @Override
        protected String createEmptyInstance() {
            return "";
        }

        @Override
        protected String parseInstance(String string) {
            // The constructor never passes null, so this returns the text unchanged.
            return String.valueOf(string);
        }

        @Override
        protected void putInstance(Editor edit, String key, String value) {
            edit.putString(key, value);
        }
    }

    public static class BooleanItem extends PreferenceItem<Boolean> {

        public BooleanItem(String keyPrefix, SharedPreferences sharedPreferences, Map<String, ?> all) {
            super(keyPrefix, sharedPreferences, all);
        }

        @Override
        protected Boolean createEmptyInstance() {
            return false;
        }

        @Override
        protected Boolean parseInstance(String string) {
            // Gives true only for "true" in any letter case; any other text becomes false.
            return Boolean.valueOf(string);
        }

        @Override
        protected void putInstance(Editor edit, String key, Boolean value) {
            edit.putBoolean(key, value);
        }
    }

    public static class IntItem extends PreferenceItem<Integer> {

        public IntItem(String keyPrefix, SharedPreferences sharedPreferences, Map<String, ?> all) {
            super(keyPrefix, sharedPreferences, all);
        }

        @Override
        protected Integer createEmptyInstance() {
            return 0;
        }

        @Override
        protected Integer parseInstance(String string) {
            // Throws NumberFormatException for text that is not a whole number in int range, such
            // as "1.5" or "3000000000".
            return Integer.valueOf(string);
        }

        @Override
        protected void putInstance(Editor edit, String key, Integer value) {
            edit.putInt(key, value);
        }
    }

    public static class LongItem extends PreferenceItem<Long> {

        public LongItem(String keyPrefix, SharedPreferences sharedPreferences, Map<String, ?> all) {
            super(keyPrefix, sharedPreferences, all);
        }

        @Override
        protected Long createEmptyInstance() {
            return 0L;
        }

        @Override
        protected Long parseInstance(String string) {
            return  Long.valueOf(string);
        }

        @Override
        protected void putInstance(Editor edit, String key, Long value) {
            edit.putLong(key, value);
        }
    }
}
