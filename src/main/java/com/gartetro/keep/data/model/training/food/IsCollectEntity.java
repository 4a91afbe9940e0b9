/*
 * Carries a single boolean as the data of a CommonResponse, read through isData and false by
 * default.
 */
package com.gartetro.keep.data.model.training.food;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class IsCollectEntity extends CommonResponse {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
