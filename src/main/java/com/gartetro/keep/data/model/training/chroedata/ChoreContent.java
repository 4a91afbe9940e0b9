/*
 * Holds two EquipmentData values, equipment and trainingpoint, and each can be read and replaced
 * through its own getter and setter; both stay null until set.
 */
package com.gartetro.keep.data.model.training.chroedata;

public class ChoreContent {
    private EquipmentData equipment;
    private EquipmentData trainingpoint;

    public EquipmentData getEquipment() {
        return equipment;
    }

    public void setEquipment(EquipmentData equipment) {
        this.equipment = equipment;
    }

    public EquipmentData getTrainingpoint() {
        return trainingpoint;
    }

    public void setTrainingpoint(EquipmentData trainingpoint) {
        this.trainingpoint = trainingpoint;
    }
}
