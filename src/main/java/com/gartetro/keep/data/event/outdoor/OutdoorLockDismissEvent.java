/*
 * Carries no fields, so receivers act on the event's type alone.
 */
package com.gartetro.keep.data.event.outdoor;

public class OutdoorLockDismissEvent {
    public OutdoorLockDismissEvent() {
    }
}
