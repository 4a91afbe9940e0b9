/*
 * Carries no data, so a receiver reacts to the event's type alone.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 地图样式icon收起事件
 *
 */

public class CloseMapStyleLayerEvent {

    public CloseMapStyleLayerEvent() {
    }
}
