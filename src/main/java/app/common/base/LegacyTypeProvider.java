/*
 * Implements LegacyMarker with a static getTypes that always returns an immutable empty list.
 */
package app.common.base;

import java.util.Collections;
import java.util.List;

public final class LegacyTypeProvider implements LegacyMarker {
    public static List<Class<?>> getTypes() {
        return Collections.emptyList();
    }
}
