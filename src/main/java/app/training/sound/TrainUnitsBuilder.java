/*
 * Pairs a daily step's unit values with the matching unit definitions of its exercise's equipment,
 * matched by name, and returns them as UnitDataForTrain entries.
 */
package app.training.sound;

import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.HomeEquipment;
import com.gartetro.keep.data.model.training.UnitDataForTrain;

import java.util.ArrayList;
import java.util.List;

public class TrainUnitsBuilder {
    public static List<UnitDataForTrain> buildUnitsForTrain(DailyStep dailyStep) {
        // If the step's units, its exercise, that exercise's equipment or the equipment's units
        // are null, the result is a new empty list. dailyStep itself must be non-null.
        if (dailyStep.getUnits() == null || dailyStep.getExercise() == null || dailyStep.getExercise().getEquipment() == null || dailyStep.getExercise().getEquipment().getUnits() == null) {
            return new ArrayList<>();
        }
        List<UnitDataForTrain> unitsForTrain = new ArrayList<>();
        // Output follows the order of the step's units. Each step unit adds at most one entry, so
        // duplicate step names each add one. Units with null or unmatched names are skipped.
        for (DailyStep.UnitsEntity it : dailyStep.getUnits()) {
            String name = it.getName();
            for (HomeEquipment.UnitsEntity itEquip : dailyStep.getExercise().getEquipment().getUnits()) {
                if (name != null && name.equals(itEquip.getName())) {
                    // The value comes from the step unit; the name, display name, unit and display
                    // unit come from the equipment unit. The break keeps only the first equipment
                    // match.
                    unitsForTrain.add(new UnitDataForTrain(it.getValue(), itEquip.getName(), itEquip.getDisplayName(), itEquip.getUnit(), itEquip.getDisplayUnit()));
                    break;
                }
            }
        }
        return unitsForTrain;
    }
}
