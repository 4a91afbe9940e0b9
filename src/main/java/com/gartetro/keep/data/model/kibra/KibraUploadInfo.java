/*
 * Plain holder of a device's type, MAC, serial number and versions, with no accessors.
 */
package com.gartetro.keep.data.model.kibra;

public class KibraUploadInfo {
    private String kitSubType;
    private String mac;
    private String sn;
    private String firmwareVersion;
    private String hardwareVersion;
}
