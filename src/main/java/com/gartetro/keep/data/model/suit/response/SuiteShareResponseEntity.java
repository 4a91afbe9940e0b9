/*
 * Response whose data field is parsed as a SuitShareEntity from the suit model package.
 */
package com.gartetro.keep.data.model.suit.response;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.suit.SuitShareEntity;

public class SuiteShareResponseEntity extends CommonResponse {

    private SuitShareEntity data;
}
