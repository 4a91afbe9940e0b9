/*
 * Dynamic workout data: a content timeline, equipment entries with URLs, related home equipment
 * and a Plus model.
 */
package com.gartetro.keep.data.model.training;

import com.gartetro.keep.data.model.home.HomeRelatedEquipment;
import com.gartetro.keep.data.model.training.workout.PlusModel;
import com.gartetro.keep.data.model.training.workout.WorkoutTimeLineContent;

import java.util.List;

public class BaseDynamicData {
    private List<WorkoutTimeLineContent> timeline;
    private List<EquipmentWithUrl> equipments;
    private List<HomeRelatedEquipment> relatedEquipments;
    private PlusModel plus;
}
