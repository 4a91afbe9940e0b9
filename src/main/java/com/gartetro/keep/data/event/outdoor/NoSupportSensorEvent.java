/*
 * Carries no fields, so receivers act on the event's type alone.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 设备不支持step sensor模块
 */

public class NoSupportSensorEvent {
    public NoSupportSensorEvent() {
    }
}
