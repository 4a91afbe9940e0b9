/*
 * Response whose data field is parsed as a JoinSuitEntity from the suit model package.
 */
package com.gartetro.keep.data.model.suit.response;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.suit.JoinSuitEntity;

public class JoinSuitResponseEntity extends CommonResponse {
    private JoinSuitEntity data;
}
