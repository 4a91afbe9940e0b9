/*
 * Keeps one G-sensor configuration in memory and mirrors it as a JSON string in a private
 * preferences file. The constructor calls loadData, which parses the stored JSON and falls back to
 * built-in defaults. updateConfig replaces the held config, stamps it with the given timestamp and
 * persists it through saveData. getGSensorConfig hands out the held instance itself, so callers
 * share it with this provider.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.outdoor.OutdoorConfigEntity;
import com.gartetro.keep.data.model.outdoor.OutdoorConfigEntity.OutdoorGSensorData;
import com.gartetro.keep.data.preference.AbstractDataProvider;

import java.util.ArrayList;
import java.util.Arrays;

public class OutdoorGSensorConfigProvider extends AbstractDataProvider {

    private static final String SP_KEY_G_SENSOR = "gSensor";
    private static final String SP_NAME = "sensor_config";

    /**
     * Non-null once the constructor's loadData has run; updateConfig swaps in whatever object it
     * is given.
     */
    private OutdoorGSensorData gSensorConfig;

    public OutdoorGSensorData getGSensorConfig() {
        return gSensorConfig;
    }

    public OutdoorGSensorConfigProvider(Context context) {
        // sharedPreferences is the inherited field that saveData and loadData read and write, so
        // it must be set before loadData runs.
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        loadData();
    }

    @Override
    public void saveData() {
        // apply queues the disk write without waiting, so the in-memory config is current before
        // the file is.
        sharedPreferences.edit()
                         .putString(SP_KEY_G_SENSOR, new Gson().toJson(gSensorConfig))
                         .apply();
    }

    /**
     * sensorConfig must be non-null: it is assigned to the field first and then dereferenced, so a
     * null leaves the field null and throws before anything is saved. The caller's own object is
     * stamped, not a copy.
     */
    public void updateConfig(OutdoorGSensorData sensorConfig, long timestamp) {
        this.gSensorConfig = sensorConfig;
        this.gSensorConfig.setTimestamp(timestamp);

        saveData();
    }

    @Override
    protected void loadData() {

        // A missing key reads back as the empty string, which the parse below turns into null
        // rather than an error.
        String gSensorConfigStr = sharedPreferences.getString(SP_KEY_G_SENSOR, "");

        try {
            // Malformed JSON throws here and is swallowed, leaving the field as it was, which is
            // null on the first load.
            gSensorConfig = new Gson().fromJson(gSensorConfigStr, OutdoorConfigEntity.OutdoorGSensorData.class);
        } catch (Exception e) {
            //ignore
        }

        // Any failed or empty parse ends here, so a config is always available after loading.
        if (gSensorConfig == null) {
            gSensorConfig = new DefaultGSensorConfig();
        }
    }


    /**
     * Fallback values that stand until a valid config is saved; the fields are set directly on the
     * inherited members.
     */
    private static class DefaultGSensorConfig extends OutdoorGSensorData {

        DefaultGSensorConfig() {
            this.timestamp = 0L;
            this.versionCode = "0";

            // None of these values reach storage unless saveData is called while this default is
            // still held.
            this.sampleRate = 50;
            this.callBackTimeInterval = 1000L;
            this.thresholdPeakParameter = 0.3;
            this.thresholdValleyParameter = 0.4;
            this.thresholdTimeParameter = 0.7;

            this.autoPauseSwitch = true;

            //models Array
            this.models = new ArrayList<>(Arrays.asList(
                    "MI+5",
                    "HUAWEI+MT7-CL00",
                    "Le+X620",
                    "Letv+X500",
                    "MI+NOTE+LTE",
                    "CHE-TL00H",
                    "PLK-AL10",
                    "HUAWEI+TAG-AL00",
                    "m2",
                    "R7c",
                    "HUAWEI+MT7-TL00",
                    "OPPO+A59m",
                    "MX4+Pro",
                    "FRD-AL10",
                    "VIE-AL10",
                    "1505-A01",
                    "Redmi+Note+4",
                    "m1+metal",
                    "HUAWEI+TIT-AL00",
                    "FRD-AL00",
                    "HUAWEI+G7-TL00",
                    "Letv+X501",
                    "vivo+X5M",
                    "Lenovo+K30-T",
                    "HUAWEI+NXT-CL00",
                    "SM-A9000",
                    "vivo+X6SPlus+D",
                    "N5117",
                    "GT-I9508",
                    "EVA-AL10",
                    "MI+2",
                    "OPPO+A33",
                    "PLK-TL01H",
                    "SM-G9200",
                    "vivo+X6S+A",
                    "HUAWEI+G750-T01",
                    "HUAWEI+NXT-TL00",
                    "SM-N9002",
                    "KIW-UL00",
                    "SM-N9108V",
                    "H60-L03",
                    "HUAWEI+NXT-AL10",
                    "Redmi+Note+2",
                    "EVA-AL00",
                    "Redmi+3S",
                    "m1+note",
                    "SM-G9008V",
                    "m2+note",
                    "MI+4LTE",
                    "ATH-AL00",
                    "OPPO+R7s",
                    "vivo+X5Pro+D",
                    "HUAWEI+NXT-DL00",
                    "Redmi+Note+3"));
        }

    }
}
