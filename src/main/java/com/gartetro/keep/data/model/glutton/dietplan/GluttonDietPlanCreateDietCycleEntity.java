/*
 * Models the reply to creating a diet cycle; its data carries only the new userDietCycleId as a
 * long.
 */
package com.gartetro.keep.data.model.glutton.dietplan;

import com.gartetro.keep.data.model.common.CommonResponse;

public class GluttonDietPlanCreateDietCycleEntity extends CommonResponse {


    private DataEntity data;


    public static class DataEntity {

        private long userDietCycleId;

    }
}
