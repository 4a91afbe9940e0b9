/*
 * Response wrapper that adds a KtPuncheurLogData payload to the common response, with Lombok
 * equality also comparing inherited fields.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class KtPuncheurLogModelResponse extends CommonResponse {

    public KtPuncheurLogData data;

}
