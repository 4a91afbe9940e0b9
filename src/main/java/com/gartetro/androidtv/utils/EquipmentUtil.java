/*
 * Builds the equipment settings for one daily training step by joining the step's own unit values
 * with the exercise equipment's unit definitions on unit name. getNewEquipmentDataList does the
 * join and picks the male or female value for each unit. getEquipmentStringForJoin turns each
 * joined unit into one display string.
 */
package com.gartetro.androidtv.utils;

import com.gartetro.androidtv.entity.home.UnitDataForTrain;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.HomeEquipment;

import java.util.ArrayList;
import java.util.List;

public class EquipmentUtil {

    public static List<String> getEquipmentStringForJoin(DailyStep dailyStep, boolean isPrefix, boolean isMale) {
        List<UnitDataForTrain> list = getNewEquipmentDataList(dailyStep, isMale);
        List<String> stringList = new ArrayList<>();
        if (list != null) {
            for (UnitDataForTrain unitDataForTrain : list) {
                // Each string is the optional display name, then the formatted value, then the
                // display unit, with no separators. For example, name "Speed", value "8" and unit
                // "km/h" give "Speed8km/h" when isPrefix is true, and "8km/h" when it is false.
                stringList.add((isPrefix ? unitDataForTrain.getDisplayName() : "") + unitDataForTrain.getValuePrettyString() + unitDataForTrain.getDisplayUnit());
            }
        }
        return stringList;
    }


    public static List<UnitDataForTrain> getNewEquipmentDataList(DailyStep dailyStep, boolean isMale) {
        List<UnitDataForTrain> list = new ArrayList<>();
        // If either unit list is null, an empty list is returned. The exercise and its equipment
        // are dereferenced without checks.
        if (dailyStep.getUnits() == null || dailyStep.getExercise().getEquipment().getUnits() == null) {
            return list;
        }
        // The output keeps the step's unit order. A step unit with no equipment unit of the same
        // name is dropped, and the break keeps only the first equipment match for each name.
        for (DailyStep.UnitsEntity unitsForDailyStep : dailyStep.getUnits()) {
            String name = unitsForDailyStep.getName();
            for (HomeEquipment.UnitsEntity units : dailyStep.getExercise().getEquipment().getUnits()) {
                if (name.equals(units.getName())) {

                    // The value comes from the step, chosen by isMale, while the name, labels and
                    // units come from the equipment definition.
                    list.add(new UnitDataForTrain(isMale ? unitsForDailyStep.getMvalue() : unitsForDailyStep.getFvalue(), units.getName(), units.getDisplayName(), units.getUnit(), units.getDisplayUnit()));
                    break;
                }
            }
        }
        return list;
    }

}
