package com.gartetro.keep.data.persistence.model;

/**
 * Treadmill readings; only infoFlower is exposed, and OutdoorActivitySerializer checks it before
 * dropping it from the upload.
 */
public class TreadmillData {

    private float strideCoefficient;
    private float rawDistance;
    private String infoFlower;

    public String getInfoFlower() {
        return infoFlower;
    }
}
