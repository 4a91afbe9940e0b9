/*
 * Supplies the equipment and training-point names for the base class's friendly strings from two
 * JSON string lists, each readable under a "_name" key or its shorter alternate.
 */
package com.gartetro.keep.data.model.course;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CourseDataWithStringList extends AbstractCourseData {

    @SerializedName(value = "equipments_name", alternate = "equipments")
    private List<String> equipmentsName;
    @SerializedName(value = "trainingpoints_name", alternate = "trainingpoints")
    private List<String> trainingpointsName;

    /**
     * Swaps a missing list for a new empty one, so the joined string becomes "" instead of
     * throwing.
     */
    private List<String> getStringList(List<String> list) {
        return list == null ? new ArrayList<String>() : list;
    }

    @Override
    protected List<String> getEquipmentStringList() {
        return getStringList(equipmentsName);
    }

    @Override
    protected List<String> getTrainingPointStringList() {
        return getStringList(trainingpointsName);
    }

}
