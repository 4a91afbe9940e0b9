/*
 * Models an outdoor configuration response. Besides the inherited CommonResponse fields, it
 * carries a now string and a data payload. That payload groups one OutdoorConfig per activity
 * (run, cycling, walk) with gSensor settings: sample rate, callback interval, peak, valley and
 * time thresholds, an auto-pause switch and a models list.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutdoorConfigEntity extends CommonResponse {

    private String now;
    private OutdoorConfigData data;

    @Data
    public static class OutdoorConfigData {
        private ConstantList constant;
        private OutdoorGSensorData gSensor;
    }

    @Data
    public static class ConstantList {
        private OutdoorConfig run;
        private OutdoorConfig cycling;
        private OutdoorConfig walk;
    }

    @Data
    public static class OutdoorGSensorData implements Serializable {
        protected long timestamp;
        protected String versionCode;
        protected int sampleRate;
        protected long callBackTimeInterval;
        protected double thresholdPeakParameter;
        protected double thresholdValleyParameter;
        protected double thresholdTimeParameter;
        protected boolean autoPauseSwitch;
        protected List<String> models;
    }
}
