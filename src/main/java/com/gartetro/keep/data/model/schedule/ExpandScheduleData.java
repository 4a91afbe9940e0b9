/*
 * Extends the base schedule data with per-day workout lists, equipment and a leave-control entity,
 * and can flatten the day lists into DailyWorkout objects built from each workout's id, name,
 * workout packet and audio packet.
 */
package com.gartetro.keep.data.model.schedule;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.data.model.home.DailyWorkout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpandScheduleData extends BaseScheduleData {

    private leaveControlEntity leaveControl;
    private List<DayDataInExpand> days;
    private List<EquipmentsEntity> equipments;

    public List<DayDataInExpand> getDays() {
        return days;
    }

    public List<EquipmentsEntity> getEquipments() {
        return equipments;
    }

    public leaveControlEntity getLeaveControl() {
        return leaveControl;
    }

    /**
     * Walks days in list order and each day's workouts in order, so the result keeps
     * day-then-position order; getDays() must not be null or the loop throws NullPointerException,
     * while each day's workout list is first passed through CollectionUtils.notNull.
     */
    public List<DailyWorkout> getDailyWorkoutList() {
        List<DailyWorkout> result = new ArrayList<>();
        for (DayDataInExpand dayDataInExpand : getDays()) {
            for (WorkoutEntityInExpandDay entity : CollectionUtils.notNull(dayDataInExpand.getWorkouts())) {
                result.add(new DailyWorkout(entity.get_id(), entity.getName(), entity.getWorkoutPacket(), entity.getAudioPacket()));
            }
        }
        return result;
    }

    @Override
    public List<? extends DayDataToCalculate> getDaysToCalculate() {
        return getDays();
    }

    public static class EquipmentsEntity implements Serializable {

        private String name;
        private String _id;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }
    }
}
