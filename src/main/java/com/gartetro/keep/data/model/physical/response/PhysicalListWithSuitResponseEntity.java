/*
 * Response envelope carrying a single PhysicalListWithSuitEntity as its data payload.
 */
package com.gartetro.keep.data.model.physical.response;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.physical.PhysicalListWithSuitEntity;

public class PhysicalListWithSuitResponseEntity extends CommonResponse {
    private PhysicalListWithSuitEntity data;

}
