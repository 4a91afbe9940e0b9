/*
 * Pairs a device id with a type string and declares no accessors.
 */
package com.gartetro.keep.data.persistence.model;

public class TrainingDevice {

    private String deviceId;
    private String type;
}
