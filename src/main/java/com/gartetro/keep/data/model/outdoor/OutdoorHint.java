/*
 * Holds a hint's timestamp and type string; RECOMMEND_COURSES is one named type value.
 */
package com.gartetro.keep.data.model.outdoor;

public class OutdoorHint {
    public static final String RECOMMEND_COURSES = "recommendCourses";

    private long timestamp;
    private String type;
}
