/*
 * Adds a private totalSteps count to KelotonCrossKmPoint and makes the subclass Serializable.
 */
package com.gartetro.keep.data.model.walkman;

import com.gartetro.keep.data.model.keloton.KelotonCrossKmPoint;

import java.io.Serializable;

public class WalkmanCrossKmPointModel extends KelotonCrossKmPoint implements Serializable{
    private int totalSteps;
}
