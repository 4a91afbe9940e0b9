/*
 * Unbind response whose payload is a single string, with Lombok equality also comparing inherited
 * fields.
 */
package com.gartetro.keep.data.model.kibra;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class KibraAccountUnbindResponse extends CommonResponse {
    private String data;
}
