package app.util4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection checks.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isOutOfBounds(List<?> list, int index) {
        return list == null || index < 0 || index >= list.size();
    }

    /** The list itself, or an empty one for null. */
    public static <T> List<T> notNull(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    public static <T> List<T> emptyIfNull(List<T> list) {
        return notNull(list);
    }

    /** A plain ArrayList copy (e.g. of a database-backed list); null stays null. */
    public static <T> List<T> copyList(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }
}
