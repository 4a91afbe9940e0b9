/*
 * Adds a speed value to the fields inherited from OutdoorBasePoint.
 */
package com.gartetro.keep.data.persistence.model;

public class OutdoorStepPoint extends OutdoorBasePoint {
    private float speed;
}
