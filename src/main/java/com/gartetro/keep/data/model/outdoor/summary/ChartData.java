/*
 * One chart point with x and y values, an index, and placeholder and replenish flags.
 */
package com.gartetro.keep.data.model.outdoor.summary;

import lombok.Data;

@Data
public class ChartData {
    private float xValue;
    private float yValue;
    private boolean isPlaceHolder;
    private int index;

    private boolean isReplenish;
}
