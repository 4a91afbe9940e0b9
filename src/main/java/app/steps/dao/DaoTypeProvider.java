/*
 * Implements DaoMarker with a static getTypes returning an immutable empty list.
 */
package app.steps.dao;

import java.util.Collections;
import java.util.List;

public final class DaoTypeProvider implements DaoMarker {
    public static List<Class<?>> getTypes() {
        return Collections.emptyList();
    }
}
