/*
 * Holds two shared Gson instances and null-returning parse helpers. EXCLUDE_GSON skips @Exclude
 * fields and writes NaN and infinities instead of rejecting them; the helpers use DEFAULT_GSON and
 * turn any failure, such as malformed JSON or a type mismatch, into null, so callers cannot tell
 * bad input from a JSON null.
 */
package app.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonUtils {
    public static final Gson DEFAULT_GSON = new Gson();
    public static final Gson EXCLUDE_GSON = new GsonBuilder().serializeSpecialFloatingPointValues().setExclusionStrategies(new ExcludeAnnotationStrategy()).create();

    public static Gson getDefaultGson() {
        return DEFAULT_GSON;
    }

    public static Gson getExcludeGson() {
        return EXCLUDE_GSON;
    }

    public static <T> T fromJson(String str, Class<T> cls) {
        try {
            return DEFAULT_GSON.fromJson(str, cls);
        } catch (Throwable e) {
            return null;
        }
    }

    public static <T> T fromJsonType(String str, Type type) {
        try {
            return DEFAULT_GSON.fromJson(str, type);
        } catch (Throwable e) {
            return null;
        }
    }
}
