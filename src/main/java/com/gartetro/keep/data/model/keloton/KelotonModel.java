/*
 * Serializable data holder for one record: sync flag, type, treadmill info, phases, a raw
 * stepPoints string, a step list, a workout result, two level values and route similarity. Values
 * are read through getters. Only stepList has a setter, so no code in this class ever assigns the
 * other fields. equals, hashCode and toString all cover the same ten fields, so objects that
 * compare equal also hash equally.
 */
package com.gartetro.keep.data.model.keloton;

import app.util.json.Exclude;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable means that writing an instance also writes treadmillInfo, phases,
 * workout, routeSimilarity and the list elements, and writing fails with NotSerializableException
 * if any of those objects is not serializable.
 */
public class KelotonModel implements Serializable {

    private boolean hasSynced;
    private String type;
    private TreadmillModel treadmillInfo;
    private List<PhaseModel> phases;
    /**
     * Kept as a single string, separate from stepList; nothing in this class converts one into the
     * other.
     */
    private String stepPoints;
    /**
     * Carries the project's Exclude annotation, yet equals, hashCode and toString below still
     * include this field.
     */
    @Exclude
    private List<StepPointModel> stepList;
    private KelotonWorkoutResult workout;
    private int krLevel;
    private String krLevelId;
    private KelotonRouteResultModel routeSimilarity;

    /**
     * The accessor name is the prefix "is" placed in front of the field name, which gives
     * isHasSynced rather than isSynced.
     */
    public boolean isHasSynced() {
        return hasSynced;
    }

    public String getType() {
        return type;
    }

    public TreadmillModel getTreadmillInfo() {
        return treadmillInfo;
    }

    public List<PhaseModel> getPhases() {
        return phases;
    }

    public String getStepPoints() {
        return stepPoints;
    }

    /**
     * The only mutator in the class, so stepList is the one field that can change after
     * construction; the list is stored by reference, so later changes the caller makes to it show
     * up here.
     */
    public void setStepList(List<StepPointModel> stepList) {
        this.stepList = stepList;
    }

    public List<StepPointModel> getStepList() {
        return stepList;
    }

    public KelotonWorkoutResult getWorkout() {
        return workout;
    }

    public int getKrLevel() {
        return krLevel;
    }

    public String getKrLevelId() {
        return krLevelId;
    }

    public KelotonRouteResultModel getRouteSimilarity() {
        return routeSimilarity;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so each nested object and list contributes its own
        // toString, and a null field prints as "null".
        return "KelotonModel(hasSynced=" + isHasSynced() + ", type=" + getType() + ", treadmillInfo="
                + getTreadmillInfo() + ", phases=" + getPhases() + ", stepPoints=" + getStepPoints() + ", stepList="
                + getStepList() + ", workout=" + getWorkout() + ", krLevel=" + getKrLevel() + ", krLevelId="
                + getKrLevelId() + ", routeSimilarity=" + getRouteSimilarity() + ")";
    }

    /**
     * Leaves every field at its default: hasSynced false, krLevel 0, and all references null.
     */
    @java.lang.SuppressWarnings("all")
    public KelotonModel() {
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof com.gartetro.keep.data.model.keloton.KelotonModel)) return false;
        final com.gartetro.keep.data.model.keloton.KelotonModel other = (com.gartetro.keep.data.model.keloton.KelotonModel) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse the comparison and keep equals symmetric.
        if (!other.canEqual((java.lang.Object) this)) return false;
        // The primitive fields are compared first because they are cheap, and a mismatch there
        // ends the check early.
        if (this.isHasSynced() != other.isHasSynced()) return false;
        if (this.getKrLevel() != other.getKrLevel()) return false;
        final java.lang.Object this$type = this.getType();
        final java.lang.Object other$type = other.getType();
        // Two nulls count as equal, and null against non-null does not; the same pattern repeats
        // for each reference field below.
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final java.lang.Object this$treadmillInfo = this.getTreadmillInfo();
        final java.lang.Object other$treadmillInfo = other.getTreadmillInfo();
        if (this$treadmillInfo == null ? other$treadmillInfo != null : !this$treadmillInfo.equals(other$treadmillInfo)) return false;
        final java.lang.Object this$phases = this.getPhases();
        final java.lang.Object other$phases = other.getPhases();
        if (this$phases == null ? other$phases != null : !this$phases.equals(other$phases)) return false;
        final java.lang.Object this$stepPoints = this.getStepPoints();
        final java.lang.Object other$stepPoints = other.getStepPoints();
        if (this$stepPoints == null ? other$stepPoints != null : !this$stepPoints.equals(other$stepPoints)) return false;
        final java.lang.Object this$stepList = this.getStepList();
        final java.lang.Object other$stepList = other.getStepList();
        // List.equals compares element by element in order, so two lists holding the same steps in
        // a different order make the objects unequal.
        if (this$stepList == null ? other$stepList != null : !this$stepList.equals(other$stepList)) return false;
        final java.lang.Object this$workout = this.getWorkout();
        final java.lang.Object other$workout = other.getWorkout();
        if (this$workout == null ? other$workout != null : !this$workout.equals(other$workout)) return false;
        final java.lang.Object this$krLevelId = this.getKrLevelId();
        final java.lang.Object other$krLevelId = other.getKrLevelId();
        if (this$krLevelId == null ? other$krLevelId != null : !this$krLevelId.equals(other$krLevelId)) return false;
        final java.lang.Object this$routeSimilarity = this.getRouteSimilarity();
        final java.lang.Object other$routeSimilarity = other.getRouteSimilarity();
        if (this$routeSimilarity == null ? other$routeSimilarity != null : !this$routeSimilarity.equals(other$routeSimilarity)) return false;
        return true;
    }

    @java.lang.SuppressWarnings("all")
    protected boolean canEqual(final java.lang.Object other) {
        // Any KelotonModel or subclass instance passes this check; a subclass needs its own
        // override to narrow it.
        return other instanceof com.gartetro.keep.data.model.keloton.KelotonModel;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public int hashCode() {
        // Worked start for a default object: hasSynced false gives 1*59+97=156, then krLevel 0
        // gives 156*59+0=9204; each null field after that adds 43 following a further multiply by
        // 59.
        final int PRIME = 59;
        int result = 1;
        // The two distinct constants 79 and 97 keep true and false from hashing alike.
        result = result * PRIME + (this.isHasSynced() ? 79 : 97);
        result = result * PRIME + this.getKrLevel();
        final java.lang.Object $type = this.getType();
        // 43 stands in for a null field, so that a null field still changes the result.
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final java.lang.Object $treadmillInfo = this.getTreadmillInfo();
        result = result * PRIME + ($treadmillInfo == null ? 43 : $treadmillInfo.hashCode());
        final java.lang.Object $phases = this.getPhases();
        result = result * PRIME + ($phases == null ? 43 : $phases.hashCode());
        final java.lang.Object $stepPoints = this.getStepPoints();
        result = result * PRIME + ($stepPoints == null ? 43 : $stepPoints.hashCode());
        final java.lang.Object $stepList = this.getStepList();
        result = result * PRIME + ($stepList == null ? 43 : $stepList.hashCode());
        final java.lang.Object $workout = this.getWorkout();
        result = result * PRIME + ($workout == null ? 43 : $workout.hashCode());
        final java.lang.Object $krLevelId = this.getKrLevelId();
        result = result * PRIME + ($krLevelId == null ? 43 : $krLevelId.hashCode());
        final java.lang.Object $routeSimilarity = this.getRouteSimilarity();
        result = result * PRIME + ($routeSimilarity == null ? 43 : $routeSimilarity.hashCode());
        return result;
    }
}
