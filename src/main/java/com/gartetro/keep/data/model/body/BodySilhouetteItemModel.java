/*
 * One silhouette photo with an id, a timestamp and a picture URL; each date getter converts the
 * timestamp to a Calendar through DateUtils and reads one field from it.
 */
package com.gartetro.keep.data.model.body;

import com.gartetro.keep.data.model.BaseModel;

import app.util4.DateUtils;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 身体线条数据item
 */

public class BodySilhouetteItemModel extends BaseModel implements Serializable {
    private String id;
    private long timestamp;
    private String picUrl;

    public int getDayOfMonth() {
        return DateUtils.toCalendar(timestamp).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.MONTH counts from zero, so adding 1 gives 1 to 12; January yields 0 + 1 = 1.
     */
    public int getMonth() {
        return DateUtils.toCalendar(timestamp).get(Calendar.MONTH) + 1;
    }

    public int getYear() {
        return DateUtils.toCalendar(timestamp).get(Calendar.YEAR);
    }

    @Override
    public String toString() {
        return "Year:" + getYear() + " month: " + getMonth() + " day: " + getDayOfMonth();
    }
}
