/*
 * Pairs one block of raw location data with the color to draw it in, fixed at construction with no
 * setters.
 */
package com.gartetro.keep.data.model.outdoor;

public class PolyLineConfig {

    private LocationRawData data;
    /**
     * A single int, not an RGB triple like PathColor.
     */
    private int color;

    public PolyLineConfig(LocationRawData data, int color) {
        this.data = data;
        this.color = color;
    }

    public LocationRawData getData() {
        return data;
    }

    public int getColor() {
        return color;
    }
}
