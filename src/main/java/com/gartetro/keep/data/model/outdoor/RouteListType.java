/*
 * Names the two route list kinds, nearby and hot. Each carries a display label taken from string
 * resources.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.data.R;

import java.io.Serializable;

public enum RouteListType implements Serializable {
    /**
     * The labels are looked up once, when the enum class is initialised, because the constants are
     * built at that moment.
     */
    NEARBY(RR.getString(R.string.text_nearby_route)),
    HOT(RR.getString(R.string.text_hot_route))
    ;
    private String value;

    public String getValue() {
        return value;
    }

    RouteListType(String value) {
        this.value = value;
    }
}
