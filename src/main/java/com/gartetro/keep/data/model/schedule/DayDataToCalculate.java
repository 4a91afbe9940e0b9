/*
 * Exposes a day's workout count and its day index for calculations.
 */
package com.gartetro.keep.data.model.schedule;

public interface DayDataToCalculate {

    int getWorkoutCount();

    int getDayIndex();
}
