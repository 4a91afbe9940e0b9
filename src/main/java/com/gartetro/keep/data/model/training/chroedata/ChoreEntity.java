/*
 * Wraps a ChoreContent as the data payload of a CommonResponse; data stays null until setData is
 * called.
 */
package com.gartetro.keep.data.model.training.chroedata;

import com.gartetro.keep.data.model.common.CommonResponse;

public class ChoreEntity extends CommonResponse {
    private ChoreContent data;

    public ChoreContent getData() {
        return data;
    }

    public void setData(ChoreContent data) {
        this.data = data;
    }
}
