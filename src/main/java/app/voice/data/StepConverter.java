/*
 * Turns a DailyStep into values used by the training log and voice code. It gives display strings
 * for the step's training units, the duration commentary list, and a GroupLogData record. The
 * record combines the step's exercise name and id, its type, duration and per-group count, and the
 * units.
 */
package app.voice.data;

import com.gartetro.keep.data.model.home.CommentaryData;
import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.logdata.GroupLogData;
import com.gartetro.keep.data.model.training.UnitDataForTrain;

import app.training.sound.TrainUnitsBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StepConverter {

    /**
     * Each name is the formatted value immediately followed by the display unit, with no separator
     * between them.
     */
    public static List<String> getUnitNames(DailyStep dailyStep) {
        List<UnitDataForTrain> units = TrainUnitsBuilder.buildUnitsForTrain(dailyStep);
        List<String> unitNames = new ArrayList<>();
        for (UnitDataForTrain dataForTrain : units) {
            String value = dataForTrain.formatValue();
            String unit = dataForTrain.getDisplayUnit();
            unitNames.add(value + unit);
        }
        return unitNames;
    }

    public static List<CommentaryData.CommentaryItemData> getCommentaries(DailyStep dailyStep) {
        List<CommentaryData.CommentaryItemData> res = dailyStep.getCommentary().getDuration();
        // A null list becomes Collections.emptyList(), which is immutable, so callers must not add
        // to the result.
        return res == null ? Collections.emptyList() : res;
    }

    public static GroupLogData toLogData(DailyStep dailyStep) {
        GroupLogData logData = new GroupLogData();
        logData.setName(dailyStep.getExercise().getName());
        logData.setExercise(dailyStep.getExercise().getId());
        logData.setType(dailyStep.getType());
        // The duration is narrowed to int by the cast before it is stored as total seconds.
        logData.setTotalSec((int)dailyStep.getDuration());
        logData.setTotalRep(dailyStep.getPerGroup());
        logData.setEquipments(getUnitNames(dailyStep));
        // buildUnitsForTrain runs here and again inside getUnitNames, so the units are built twice
        // per call.
        logData.setEquipmentDataList(TrainUnitsBuilder.buildUnitsForTrain(dailyStep));
        return logData;
    }

}
