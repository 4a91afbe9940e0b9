/*
 * Response whose data field is parsed as a SuitOverviewDataEntity from the suit model package.
 */
package com.gartetro.keep.data.model.suit.response;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.suit.SuitOverviewDataEntity;

public class SuitOverviewResponseEntity extends CommonResponse {
    private SuitOverviewDataEntity data;
}
