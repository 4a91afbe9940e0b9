/*
 * One course entry, kept in the KitCourse list of KitClassCourseData; it implements Serializable
 * so that holder can be Java-serialized.
 */
package com.gartetro.keep.data.model.obvetor;

import java.io.Serializable;

public class KitCourse implements Serializable {
    private String id;
    private String title;
    private String text;
    private String source;
    private String cornerMark;
    private int finishedCount;
    private int pioneer;
    private String picture;
    private int liveUserCount;
    private int rating;
    private int total;
    private int progress;
    private String itemSchema;
    private int itemValue;
    private boolean hasPlus;
    private String paidType;
}
