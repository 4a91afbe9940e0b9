/*
 * Swimming strokes, each tied to an Android string resource id for its display name; UNKNOWN comes
 * first, so its ordinal is 0.
 */
package com.gartetro.keep.data.model.ktcommon;

import com.gartetro.keep.data.R;

public enum SwimType {
    UNKNOWN(R.string.swim_type_unknown),
    BREAST(R.string.swim_type_breast),
    FREESTYLE(R.string.swim_type_freestyle),
    BACK(R.string.swim_type_back),
    BUTTERFLY(R.string.swim_type_butterfly);

    private int nameRes;

    SwimType(int nameRes) {
        this.nameRes = nameRes;
    }
}
