/*
 * Carries one style id string, set once; null or empty values are not rejected.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 存储精彩瞬间对应的地图样式id
 *
 */

public class SaveMapBoxStyleEvent {
    private String mapboxId;

    public String getMapboxId() {
        return mapboxId;
    }

    public SaveMapBoxStyleEvent(String mapboxId) {
        this.mapboxId = mapboxId;
    }
}
