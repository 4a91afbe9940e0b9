/*
 * Response carrying one GluttonAddress as its payload.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;

public class GluttonAddressDetailEntity extends CommonResponse {
    private GluttonAddress data;
}
