/*
 * Response carrying a list of GluttonAddress entries as its payload.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class GluttonAddressListEntity extends CommonResponse {
    private List<GluttonAddress> data;
}
