/*
 * Holds a Mapbox tile query result: a message and a list of features, each with a type and
 * properties carrying integer ele and index values.
 */
package com.gartetro.keep.data.model.outdoor;

import java.util.List;

import lombok.Data;

@Data
public class MapboxTile {

    private String message;
    private List<Feature> features;

    @Data
    public class Feature {
        private String type;
        private Properties properties;
    }

    @Data
    public class Properties {
        private int ele;
        private int index;
    }
}
