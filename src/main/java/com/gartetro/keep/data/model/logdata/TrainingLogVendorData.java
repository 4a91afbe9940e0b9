/*
 * Serializable pair of source and genre strings, fixed at construction and exposed by no accessor.
 */
package com.gartetro.keep.data.model.logdata;

import java.io.Serializable;

public class TrainingLogVendorData implements Serializable {
    private String source;
    private String genre;

    public TrainingLogVendorData(String source, String genre) {
        this.source = source;
        this.genre = genre;
    }
}
