/*
 * Three states for a sea-level pressure value: NONE, DIRTY or LATEST.
 */
package com.gartetro.keep.data.model.outdoor;

public enum SealLevelPressureStatus {
    NONE, DIRTY, LATEST
}
