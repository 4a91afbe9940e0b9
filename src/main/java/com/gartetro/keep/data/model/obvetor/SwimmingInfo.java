/*
 * Holds a swimming distance and a swimming cycle count, both as ints.
 */
package com.gartetro.keep.data.model.obvetor;

public class SwimmingInfo {
    private int swimmingDistance;
    private int swimmingCycleCount;
}
