/*
 * Implements SyncMarker with a static getTypes that always returns an immutable empty list.
 */
package app.steps.model;

import java.util.Collections;
import java.util.List;

public final class SyncTypeProvider implements SyncMarker {
    public static List<Class<?>> getTypes() {
        return Collections.emptyList();
    }
}
