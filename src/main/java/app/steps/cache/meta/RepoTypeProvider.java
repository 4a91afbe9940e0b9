/*
 * Implements RepoMarker with a static getTypes that always returns an immutable empty list.
 */
package app.steps.cache.meta;

import java.util.Collections;
import java.util.List;

public final class RepoTypeProvider implements RepoMarker {
    public static List<Class<?>> getTypes() {
        return Collections.emptyList();
    }
}
