/*
 * Run modes; each constant stores the lowercase string passed to its constructor.
 */
package com.gartetro.keep.data.model.keloton.type;

public enum KelotonRunType {
    FREE("free"),
    GOAL("goal"),
    ROUTE("route"),
    COURSE("course");

    private String value;

    KelotonRunType(String value) {
        this.value = value;
    }
}
