/*
 * Implements QueryMarker with a static getTypes that always returns an immutable empty list.
 */
package app.steps.dao.query;

import java.util.Collections;
import java.util.List;

public final class QueryTypeProvider implements QueryMarker {
    public static List<Class<?>> getTypes() {
        return Collections.emptyList();
    }
}
