/*
 * Response envelope carrying a single PhysicalListEntity as its data payload.
 */
package com.gartetro.keep.data.model.physical.response;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.physical.PhysicalListEntity;

public class PhysicalListResponseEntity extends CommonResponse {
    private PhysicalListEntity data;

}
