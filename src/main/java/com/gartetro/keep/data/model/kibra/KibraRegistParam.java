/*
 * Serializable bundle of body and device values for registration, with no accessors, so its
 * private fields are reachable only through reflection or serialization.
 */
package com.gartetro.keep.data.model.kibra;

import java.io.Serializable;

public class KibraRegistParam implements Serializable {
    private long birth;
    private double purposeWeight;
    private int height;
    /**
     * Weight is held as text, while height is an int.
     */
    private String weight;
    private String kitSubType;
    private String mac;
    private String sn;
    private String firmwareVersion;
    private String hardwareVersion;
    private String timestamp;
    private String impedance;
}
