/*
 * Enumerates cycle types, each with a fixed title string read from app resources once, when the
 * enum class first initializes.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.R;

import app.util4.AppResources;

public enum CycleType {
    BLUEGOGO(AppResources.getString(R.string.cycling_bluegogo)), OFO(AppResources.getString(R.string.cycling_ofo));

    public final String title;

    CycleType(String title) {
        this.title = title;
    }
}
