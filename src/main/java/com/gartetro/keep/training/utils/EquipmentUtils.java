/*
 * Builds the equipment text shown for a training step. getNewEquipmentDataList pairs each unit of
 * the step with the equipment unit of the same name and picks the male or female value.
 * getEquipmentStringForJoin turns those pairs into strings, and getEquipmentForTraining puts the
 * equipment name in front of them. getEquipmentOnly blanks that name when it equals the
 * no_equipment string.
 */
package com.gartetro.keep.training.utils;

import android.text.TextUtils;

import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.HomeEquipment;
import com.gartetro.keep.data.model.training.UnitDataForTrain;
import com.gartetro.keep.training.R;

import java.util.ArrayList;
import java.util.List;

public class EquipmentUtils {
    /**
     * Result is the equipment name, then a full-width colon and the unit strings joined by
     * full-width commas. With no matched units, only the name is returned, and it may be empty.
     */
    public static String getEquipmentForTraining(DailyStep dailyStep, boolean isMale) {
        List<String> unitStringList = getEquipmentStringForJoin(dailyStep, true, isMale);
        String result = getEquipmentOnly(dailyStep);
        if (unitStringList != null && unitStringList.size() > 0) {
            result += "：";
            result += TextUtils.join("，", unitStringList);
        }
        return result;
    }

    public static List<String> getEquipmentStringForJoin(DailyStep dailyStep, boolean needUnitName, boolean isMale) {
        List<UnitDataForTrain> unitDataList = getNewEquipmentDataList(dailyStep, isMale);
        List<String> result = new ArrayList<>();
        if (unitDataList != null) {
            for (UnitDataForTrain unit : unitDataList) {
                // With needUnitName false, the display name is dropped, leaving the formatted
                // value followed by the display unit.
                result.add((needUnitName ? unit.getDisplayName() : "") + unit.formatValue() + unit.getDisplayUnit());
            }
        }
        return result;
    }

    public static List<UnitDataForTrain> getNewEquipmentDataList(DailyStep dailyStep, boolean isMale) {
        List<UnitDataForTrain> result = new ArrayList<>();

        // If either unit list is null, the result is an empty list, so the step contributes no
        // unit strings.
        if (dailyStep.getUnits() == null || dailyStep.getExercise().getEquipment().getUnits() == null) {
            return result;
        }

        // Match each step unit with the equipment unit of the same name; the value depends on gender
        for (DailyStep.UnitsEntity unitsInStep : dailyStep.getUnits()) {
            String name = unitsInStep.getName();
            for (HomeEquipment.UnitsEntity unitsInEquipment : dailyStep.getExercise().getEquipment().getUnits()) {
                if (name.equals(unitsInEquipment.getName())) {
                    result.add(new UnitDataForTrain(
                            isMale ? unitsInStep.getMvalue() : unitsInStep.getFvalue(),
                            unitsInEquipment.getName(),
                            unitsInEquipment.getDisplayName(),
                            unitsInEquipment.getUnit(),
                            unitsInEquipment.getDisplayUnit()));
                    // Only the first equipment unit with a matching name is used. Step units with
                    // no match add nothing.
                    break;
                }
            }

        }

        return result;
    }

    private static String getEquipmentOnly(DailyStep dailyStep) {
        String noEquipment = RR.getString(R.string.no_equipment);
        // The name is compared by exact equality with the no_equipment string resource, and
        // returned unchanged when they differ.
        return dailyStep.getExercise().getEquipment().getName().equals(noEquipment) ? "" : dailyStep.getExercise().getEquipment().getName();
    }


}
