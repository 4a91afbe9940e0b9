/*
 * A CommonResponse carrying one boolean payload; Lombok equality also compares the inherited
 * CommonResponse fields.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class DeviceBindResponse extends CommonResponse {
    private boolean data;
}
