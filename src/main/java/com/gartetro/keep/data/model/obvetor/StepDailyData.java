/*
 * Adds steps, purpose, an int step list, keepSteps and obvetorSteps (both default 0) and a
 * StepRank.
 */
package com.gartetro.keep.data.model.obvetor;

public class StepDailyData extends DashboardDailyData {
    private String steps;
    private int stepPurpose;
    private int[] stepList;
    private int keepSteps = 0;
    private int obvetorSteps = 0;
    private StepRank rank;
}
