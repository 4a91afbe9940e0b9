/*
 * Implements RoomMarker with a static getTypes that always returns an immutable empty list.
 */
package app.steps.dao.room;

import java.util.Collections;
import java.util.List;

public final class RoomTypeProvider implements RoomMarker {
    public static List<Class<?>> getTypes() {
        return Collections.emptyList();
    }
}
