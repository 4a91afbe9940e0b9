/*
 * A CommonResponse whose payload is a single string.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

public class KeepKeyResponse extends CommonResponse {
    private String data;
}
