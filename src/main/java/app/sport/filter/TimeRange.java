/*
 * Enumerates time ranges, each with a value, a localized label and an event name; labels are read
 * when the enum initializes, and only the value is kept and returned.
 */
package app.sport.filter;

import com.gartetro.keep.domain.R;

import app.util4.AppResources;

public enum TimeRange {

    DAY("daily", AppResources.getString(R.string.this_day), "day"),
    WEEK("weekly", AppResources.getString(R.string.this_week), "week"),
    MONTH("monthly", AppResources.getString(R.string.this_month), "month"),
    YEAR("yearly", AppResources.getString(R.string.this_year), "year"),
    ALL("all", "", "all");

    public String value;

    TimeRange(String value, String description, String eventValue) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
