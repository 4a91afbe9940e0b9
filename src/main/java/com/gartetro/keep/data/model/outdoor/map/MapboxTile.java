/*
 * Lombok data holder for a tile payload: a message plus a list of features, each with a type and
 * integer ele and index properties.
 */
package com.gartetro.keep.data.model.outdoor.map;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
@Data
public class MapboxTile {

    private String message;
    private List<Feature> features;

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing MapboxTile.
     */
    @EqualsAndHashCode
    @Data
    public class Feature {
        private String type;
        private Properties properties;
    }

    @EqualsAndHashCode
    @Data
    public class Properties {
        private int ele;
        private int index;
    }
}
