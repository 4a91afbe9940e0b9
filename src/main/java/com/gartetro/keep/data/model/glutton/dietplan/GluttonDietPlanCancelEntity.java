/*
 * Models a diet-plan cancel response whose data is a bare boolean, which is false unless it is
 * set.
 */
package com.gartetro.keep.data.model.glutton.dietplan;

import com.gartetro.keep.data.model.common.CommonResponse;

public class GluttonDietPlanCancelEntity extends CommonResponse {

    private boolean data;
}
