/*
 * Holds accelerometer settings for outdoor tracking: sampling rate, callback interval, peak,
 * valley and time thresholds, an auto-pause flag, a version string, a timestamp and a list of
 * model strings. It is a serializable value object. Its equals, hashCode and toString read every
 * field through its getter. They compare primitives directly, doubles by bit pattern, and the
 * string and list with null handling. The fields are public, so the hash reflects whatever values
 * they hold when it is computed.
 */
package com.gartetro.keep.data.model.outdoor.config;

import java.io.Serializable;
import java.util.List;

public class OutdoorGSensorConfig implements Serializable {
    public boolean autoPauseSwitch;
    public long callBackTimeInterval;
    public List<String> models;
    public int sampleRate;
    public long timestamp;
    public double thresholdPeakParameter;
    public double thresholdTimeParameter;
    public double thresholdValleyParameter;
    public String versionCode;

    /**
     * Checked from the other object's side in equals, so a subclass that overrides it keeps
     * equality symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof OutdoorGSensorConfig;
    }

    public long getCallBackTimeInterval() {
        return callBackTimeInterval;
    }

    public List<String> getModels() {
        return models;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public double getThresholdPeakParameter() {
        return thresholdPeakParameter;
    }

    public double getThresholdTimeParameter() {
        return thresholdTimeParameter;
    }

    public double getThresholdValleyParameter() {
        return thresholdValleyParameter;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public boolean isAutoPauseSwitch() {
        return autoPauseSwitch;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OutdoorGSensorConfig)) {
            return false;
        }
        OutdoorGSensorConfig other = (OutdoorGSensorConfig) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // The cheap primitive comparisons run first; the string and the list, which may be null or
        // long, are compared last.
        if (getTimestamp() != other.getTimestamp()) {
            return false;
        }
        if (getSampleRate() != other.getSampleRate()) {
            return false;
        }
        if (getCallBackTimeInterval() != other.getCallBackTimeInterval()) {
            return false;
        }
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches the doubleToLongBits hashing below.
        if (Double.compare(getThresholdPeakParameter(), other.getThresholdPeakParameter()) != 0) {
            return false;
        }
        if (Double.compare(getThresholdValleyParameter(), other.getThresholdValleyParameter()) != 0) {
            return false;
        }
        if (Double.compare(getThresholdTimeParameter(), other.getThresholdTimeParameter()) != 0) {
            return false;
        }
        if (isAutoPauseSwitch() != other.isAutoPauseSwitch()) {
            return false;
        }
        String versionCode = getVersionCode();
        String otherVersionCode = other.getVersionCode();
        // Two null version codes count as equal; a null and a non-null one never do.
        if (versionCode == null ? otherVersionCode != null : !versionCode.equals(otherVersionCode)) {
            return false;
        }
        List<String> models = getModels();
        List<String> otherModels = other.getModels();
        if (models == null ? otherModels != null : !models.equals(otherModels)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long timestamp = getTimestamp();
        // Each long is folded to an int by XORing its upper and lower 32 bits. A timestamp of 0
        // gives 0, so result starts at 59 * 59 + sampleRate = 3481 + sampleRate.
        int result = ((int) (timestamp ^ timestamp >>> 32) + 59) * 59 + getSampleRate();
        long callBackTimeInterval = getCallBackTimeInterval();
        long peakBits = Double.doubleToLongBits(getThresholdPeakParameter());
        long valleyBits = Double.doubleToLongBits(getThresholdValleyParameter());
        long timeBits = Double.doubleToLongBits(getThresholdTimeParameter());
        // The auto-pause flag adds 79 when true and 97 when false.
        result = ((((result * 59 + (int) (callBackTimeInterval ^ callBackTimeInterval >>> 32)) * 59
                + (int) (peakBits ^ peakBits >>> 32)) * 59
                + (int) (valleyBits ^ valleyBits >>> 32)) * 59
                + (int) (timeBits ^ timeBits >>> 32)) * 59 + (isAutoPauseSwitch() ? 79 : 97);
        String versionCode = getVersionCode();
        // A null version code contributes the constant 43.
        result = result * 59 + (versionCode == null ? 43 : versionCode.hashCode());
        List<String> models = getModels();
        // List.hashCode depends on element order, so the same models in another order hash
        // differently, which is consistent with List.equals.
        return result * 59 + (models != null ? models.hashCode() : 43);
    }

    @Override
    public String toString() {
        return "OutdoorGSensorConfig(timestamp=" + getTimestamp() + ", versionCode=" + getVersionCode()
                + ", sampleRate=" + getSampleRate() + ", callBackTimeInterval=" + getCallBackTimeInterval()
                + ", thresholdPeakParameter=" + getThresholdPeakParameter() + ", thresholdValleyParameter="
                + getThresholdValleyParameter() + ", thresholdTimeParameter=" + getThresholdTimeParameter()
                + ", autoPauseSwitch=" + isAutoPauseSwitch() + ", models=" + getModels() + ")";
    }
}
