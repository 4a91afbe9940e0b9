/*
 * Carries a planId and the chosen dates, each date as a Long, for creating a diet cycle.
 */
package com.gartetro.keep.data.model.glutton.dietplan;

import java.util.List;

public class GluttonDietPlanCreateDietCycleRequest {

    private String planId;
    private List<Long> selectedDateList;
}
