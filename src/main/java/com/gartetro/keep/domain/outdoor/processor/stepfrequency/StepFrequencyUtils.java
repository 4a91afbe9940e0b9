/*
 * Stateless checks shared by the step-frequency code. They cover device support for the step
 * counter (API 19 and up) and the accelerometer, and whether run auto-pause may be offered. They
 * test whether a step count fits a distance under configured step lengths and whether any sample
 * is positive. They include shouldSave, the compression decision used by StepFrequencyProcessor.
 */
package com.gartetro.keep.domain.outdoor.processor.stepfrequency;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.model.outdoor.OutdoorConfigEntity;
import com.gartetro.keep.data.model.outdoor.TimeData;
import com.gartetro.keep.data.preference.provider.OutdoorGSensorConfigProvider;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.domain.outdoor.provider.autopause.run.AutoPauseUtils;

import java.util.List;

public class StepFrequencyUtils {

    private StepFrequencyUtils() {
    }

    @TargetApi(19)
    public static boolean isStepFrequencySupported(Context context) {
        boolean isSupport = false;
        if (context != null) {
            int currentApiVersion = Build.VERSION.SDK_INT;
            final PackageManager packageManager = context.getPackageManager();
            if (currentApiVersion >= 19 && packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {
                isSupport = true;
            }
        }
        return isSupport;
    }

    public static boolean isGSensorSupported(Context context) {
        if (context == null) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
    }

    public static boolean isRunAutoPauseSupport(OutdoorGSensorConfigProvider provider, Context context) {
        final OutdoorConfigEntity.OutdoorGSensorData gSensorConfig = provider.getGSensorConfig();
        // All four must hold: a config exists, its switch is on, the device has an accelerometer
        // and AutoPauseUtils accepts the config's model list.
        return gSensorConfig != null && gSensorConfig.isAutoPauseSwitch() && isGSensorSupported(context)
                && AutoPauseUtils.isInWhiteList(gSensorConfig.getModels());
    }

    /**
     * 合理的数据是指步数和总距离比较契合，通过以最大值和最小值规定的跑步步长能得到相对合理的值域
     *
     * @param outdoorConfig     户外配置
     * @param totalDistance     总距离
     * @param currentTotalSteps 总步数
     * @return 数据是否合理的结果
     */
    public static boolean checkDataValid(OutdoorConfig outdoorConfig, float totalDistance, long currentTotalSteps) {
        // For example, 1000 steps with lengths 0.6 and 1.4 accept distances from 600 to 1400
        // inclusive; zero steps accept only a distance of 0.
        return totalDistance >= (currentTotalSteps * outdoorConfig.getMinStepLength())
                && totalDistance <= (currentTotalSteps * outdoorConfig.getMaxStepLength());
    }

    public static boolean shouldSave(OutdoorConfig outdoorConfig, final OutdoorStepFrequency currentRawStepFrequencyData,
                                     OutdoorStepFrequency preStepFrequencyData, OutdoorStepFrequency pre2StepFrequencyData) {
        // True keeps the previous point: the previous pair is itself a boundary, the current point
        // starts a pause, or the current point differs by a long enough gap or a large enough rate
        // change. False lets the processor merge it away.
        return (shouldSkipCheck(outdoorConfig, preStepFrequencyData, pre2StepFrequencyData)
                || (currentRawStepFrequencyData.isPause() && !preStepFrequencyData.isPause())
                || isDurationUpperLimit(outdoorConfig, currentRawStepFrequencyData, preStepFrequencyData)
                || isDiffLowerLimit(outdoorConfig, currentRawStepFrequencyData, preStepFrequencyData));
    }

    private static boolean shouldSkipCheck(OutdoorConfig outdoorConfig, OutdoorStepFrequency preStepFrequencyData, OutdoorStepFrequency pre2StepFrequencyData) {
        // A missing neighbour, a pause at the previous point, or a gap or jump between the
        // previous two marks the previous point as a change that must not be merged.
        return preStepFrequencyData == null || preStepFrequencyData.isPause() || pre2StepFrequencyData == null
                || isDurationUpperLimit(outdoorConfig, preStepFrequencyData, pre2StepFrequencyData)
                || isDiffLowerLimit(outdoorConfig, preStepFrequencyData, pre2StepFrequencyData);
    }

    private static boolean isDurationUpperLimit(OutdoorConfig outdoorConfig, OutdoorStepFrequency currentRawStepFrequencyData, OutdoorStepFrequency preStepFrequencyData) {
        // Integer division truncates the gap, so 95 counts as 9.
        return (currentRawStepFrequencyData.getTimestamp() - preStepFrequencyData.getTimestamp()) / 10 >= outdoorConfig.getCurrentFrequencyDurationUpperLimit();
    }

    private static boolean isDiffLowerLimit(OutdoorConfig outdoorConfig, OutdoorStepFrequency currentRawStepFrequencyData, OutdoorStepFrequency preStepFrequencyData) {
        // A drop counts like a rise, e.g. 150 to 120 is a change of 30.
        return Math.abs(currentRawStepFrequencyData.getCurrentFrequency() - preStepFrequencyData.getCurrentFrequency()) >= outdoorConfig.getCurrentFrequencyDiffLowerLimit();
    }

    public static boolean isValidStepFrequencyData(List<TimeData> stepFrequencyDataList) {
        boolean isValidStepFrequencyData = false;
        // An empty list gives false; a null list throws.
        for (TimeData data : stepFrequencyDataList) {
            if (data.getValue() > 0) {
                isValidStepFrequencyData = true;
                break;
            }
        }
        return isValidStepFrequencyData;
    }

    /**
     * 步数乘以最小步长超过总距离时，认为步数过大。
     *
     * @return 步数是否过大
     */
    public static boolean isOverlargeSteps(OutdoorConfig outdoorConfig, float totalDistance, int gSensorStepCount) {
        // The lower-bound half of checkDataValid reversed: 2000 steps at 0.5 give 1000, which
        // exceeds a distance of 900.
        return gSensorStepCount * outdoorConfig.getMinStepLength() > totalDistance;
    }
}
