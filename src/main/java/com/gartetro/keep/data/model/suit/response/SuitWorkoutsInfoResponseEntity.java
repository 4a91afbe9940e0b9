/*
 * Response whose data field wraps the list of workout and plan id pairs.
 */
package com.gartetro.keep.data.model.suit.response;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.suit.SuitWorkoutInfoEntity;

public class SuitWorkoutsInfoResponseEntity extends CommonResponse {
    private SuitWorkoutInfoEntity data;
}
