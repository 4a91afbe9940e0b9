/*
 * Carries no fields, so receivers act on the event's type alone.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 关闭MapActivity事件
 *
 */

public class FinishMapActivityEvent {
    public FinishMapActivityEvent() {
    }
}
