/*
 * One day's heart rate record: a long timestamp and a heartrates string.
 */
package com.gartetro.keep.data.model.obvetor;

public class ObvetorDailyHeartrate {
    private long timestamp;
    private String heartrates;
}
