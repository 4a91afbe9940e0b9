/*
 * Unit-config response that adds a string field named now to the common response fields.
 */
package com.gartetro.keep.data.model.kibra;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class KibraConfigUnitResponse extends CommonResponse {
    private String now;
}
