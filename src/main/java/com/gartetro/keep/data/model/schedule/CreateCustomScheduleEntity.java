/*
 * Inputs for creating a custom schedule. The class has setters but no getters, so callers fill it
 * in step by step and cannot read it back.
 */
package com.gartetro.keep.data.model.schedule;

import java.io.Serializable;
import java.util.List;

public class CreateCustomScheduleEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization compatible as long as the field changes
     * stay compatible.
     */
    private static final long serialVersionUID = -627275292200969269L;

    /**
     * A list of string lists, kept with the nesting it was set with. setDays does no check, so
     * null is stored as given.
     */
    private List<List<String>> days;
    private int difficulty;
    private List<String> equipments;
    private int goals;
    private String startDate;

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public void setDays(List<List<String>> days) {
        this.days = days;
    }

    public void setEquipments(List<String> equipments) {
        this.equipments = equipments;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
