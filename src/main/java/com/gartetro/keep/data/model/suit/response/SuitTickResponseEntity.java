/*
 * Response with a top-level id and a data field that is a single string.
 */
package com.gartetro.keep.data.model.suit.response;

import com.gartetro.keep.data.model.common.CommonResponse;

public class SuitTickResponseEntity extends CommonResponse {
    private String id;
    private String data;
}
