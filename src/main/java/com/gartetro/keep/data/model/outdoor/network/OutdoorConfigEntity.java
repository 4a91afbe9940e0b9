/*
 * Outdoor configuration response with Lombok getters on the top level only; the nested classes
 * declare no accessors. The data tree groups auto-record settings, run, walk and cycling constants
 * with a G-sensor config, three map style URLs, a music switch and a list of event ids.
 */
package com.gartetro.keep.data.model.outdoor.network;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.outdoor.config.AutoRecordConfig;
import com.gartetro.keep.data.model.outdoor.config.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.config.OutdoorGSensorConfig;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * callSuper = true adds CommonResponse's equals to the comparison of now and data.
 * OutdoorConfigData defines no equals, so data is compared by identity.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
public class OutdoorConfigEntity extends CommonResponse {

    private String now; // 当前时间
    private OutdoorConfigData data;

    public static class OutdoorConfigData {

        /**
         * The JSON key systemConfigs maps onto this field, so renaming the field keeps the wire
         * name.
         */
        @SerializedName("systemConfigs")
        private AutoRecordConfig autoRecordConfig;

        private OutdoorConst outdoorConst;
        private OutdoorConfigEntity.MapBoxConfig mapboxConfig;
        private QQMusicConfig qqMusicConfig;
        private BizConfig bizConfig;

    }

    public static class QQMusicConfig {
        private boolean switchOn;
    }

    public static class OutdoorConst {

        private ConstantList constant;
        private OutdoorGSensorConfig gSensor;
    }

    public static class ConstantList {

        private OutdoorConfig run;
        private OutdoorConfig walk;
        private OutdoorConfig cycling;
    }

    public static class MapBoxConfig {
        private String lightStyleUrl;
        private String streetStyleUrl;
        private String satelliteUrl;
    }

    public static class BizConfig {
        /**
         * The only public field in the file, read directly without a getter.
         */
        public List<String> hkAudioEggEventIds;
    }
}
