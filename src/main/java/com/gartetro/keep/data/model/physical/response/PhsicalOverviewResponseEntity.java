/*
 * Response envelope carrying a single PhysicalOverviewEntity as its data payload.
 */
package com.gartetro.keep.data.model.physical.response;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.physical.PhysicalOverviewEntity;

public class PhsicalOverviewResponseEntity extends CommonResponse {
    private PhysicalOverviewEntity data;
}
