package com.gartetro.keep.data.model.profile;

/**
 * One photo entry of a profile's timeline.
 */
public class TimelinePhotoDataBean {
}
