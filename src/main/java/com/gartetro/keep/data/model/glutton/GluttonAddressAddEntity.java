/*
 * Response to adding an address; the payload is a single string rather than an object.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;

public class GluttonAddressAddEntity extends CommonResponse {
    private String data;
}
