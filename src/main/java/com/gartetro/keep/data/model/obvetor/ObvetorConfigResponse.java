/*
 * A CommonResponse carrying an ObvetorConfig; callSuper is false, so Lombok equality ignores
 * inherited CommonResponse fields.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class ObvetorConfigResponse extends CommonResponse {
    private ObvetorConfig data;
}
