/*
 * Response whose data is a plain list of strings rather than an object.
 */
package com.gartetro.keep.data.model.suit.response;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class HomeDefaultPurposeResponseEntity extends CommonResponse {
    private List<String> data;
}
