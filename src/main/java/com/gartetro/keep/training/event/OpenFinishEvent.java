/*
 * Holds no state; only its type separates it from other objects.
 */
package com.gartetro.keep.training.event;

public class OpenFinishEvent {
    public OpenFinishEvent() {
    }
}
