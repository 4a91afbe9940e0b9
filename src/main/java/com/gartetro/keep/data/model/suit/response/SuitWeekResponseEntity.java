/*
 * Response whose data is the nested SuitEntity type of CoachDataEntity, not a class of its own.
 */
package com.gartetro.keep.data.model.suit.response;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.suit.CoachDataEntity;

public class SuitWeekResponseEntity extends CommonResponse {
    private CoachDataEntity.SuitEntity data;
}
