/*
 * Map style record that Realm persists by id alone; every other field is marked @Ignore, so Realm
 * does not store it and it is held only in memory.
 */
package com.gartetro.keep.data.model.outdoor;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok's equals and hashCode compare this class's own fields only, not any RealmObject state.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class MapboxStyle extends RealmObject implements Serializable {

    public MapboxStyle() {
    }

    public MapboxStyle(String id) {
        this.id = id;
    }

    /**
     * The only field Realm stores; the one-argument constructor fills it.
     */
    private String id;
    @Ignore
    private String modified;
    @Ignore
    private String title;
    @Ignore
    private String cover;
    @Ignore
    private String style;
    @Ignore
    private String runningDistanceLevel;
    @Ignore
    private boolean available;
    @Ignore
    private int order;
    @Ignore
    private PathColor pathColor;
    @Ignore
    private List<TypeEntity> type;

    @Data
    public static class TypeEntity {
        private String typeName;
        private String distanceLevel;
        private boolean available;
    }
}
