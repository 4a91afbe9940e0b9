/*
 * Models a processing-cycle check: whether a diet plan is available, whether a cycle is in
 * progress, and that cycle's userDietCycleId.
 */
package com.gartetro.keep.data.model.glutton.dietplan;

import com.gartetro.keep.data.model.common.CommonResponse;

public class GluttonDietPlanProcessingCycleEntity extends CommonResponse {


    private DataEntity data;


    public static class DataEntity {

        private boolean dietPlanAvailable;
        private boolean hasProcessingCycle;
        private long userDietCycleId;
    }
}
