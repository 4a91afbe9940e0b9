/*
 * Values to save for a movement purpose: minutes per day, days and a long timestamp.
 */
package com.gartetro.keep.data.model.training;

public class SaveMovementPurposeEntity {
    private int minutesPerDay;
    private int days;
    private long timestamp;
}
