/*
 * Serializable weighing result that keeps every value as a string, including impedance, firmware
 * version, kit subtype and a second, device-side timestamp.
 */
package com.gartetro.keep.data.model.kibra;

import java.io.Serializable;

public class KibraMeasureResult implements Serializable {
    /**
     * 体重
     */
    private String weight;
    private String impedance;
    /**
     * 称重时间
     */
    private String timestamp;
    private String firmwareVersion;
    private String kitSubType;
    /**
     * KIBRA SN
     */
    private String sn;
    /**
     * KIBRA MAC
     */
    private String mac;
    /**
     * KIBRA称重时间
     */
    private String kibraTimestamp;
}
