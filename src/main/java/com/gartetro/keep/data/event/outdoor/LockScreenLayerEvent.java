/*
 * Carries no fields, so receivers act on the event's type alone.
 */
package com.gartetro.keep.data.event.outdoor;

/**
 * 锁屏layer事件
 *
 */

public class LockScreenLayerEvent {
    public LockScreenLayerEvent() {
    }
}
