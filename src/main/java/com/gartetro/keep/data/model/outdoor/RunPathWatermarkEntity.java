/*
 * Carries the total distance, city name and route bitmap, each with Lombok accessors.
 */
package com.gartetro.keep.data.model.outdoor;

import android.graphics.Bitmap;

import lombok.Data;

@Data
public class RunPathWatermarkEntity {

    private float totalDistance;
    private String currentCity;
    private Bitmap runPathBitmap;
}
