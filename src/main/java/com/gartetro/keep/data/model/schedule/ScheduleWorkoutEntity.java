package com.gartetro.keep.data.model.schedule;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A workout of a schedule day; a running workout shows its default picture.
 */
@Data
public class ScheduleWorkoutEntity implements Serializable {
    private String id;
    private String name;
    private String planId;
    private int duration;
    private String schema;
    private String workoutType;
    private String picture;
    private int defaultPicture;
    private boolean lock;
    private boolean completed;
    private List<ExpandScheduleData.EquipmentsEntity> equipments;
}
