/*
 * Gson exclusion rule that drops any field carrying @Exclude while never skipping whole classes;
 * GsonUtils.EXCLUDE_GSON installs it for both reading and writing.
 */
package app.util.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class ExcludeAnnotationStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> cls) {
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        return fieldAttributes.getAnnotation(Exclude.class) != null;
    }
}
