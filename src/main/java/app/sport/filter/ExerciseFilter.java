/*
 * Enumerates exercise filters, each with a string value and a localized label read from app
 * resources when the enum initializes; the constructor keeps only the value, which getValue
 * returns.
 */
package app.sport.filter;

import com.gartetro.keep.domain.R;

import app.util4.AppResources;

public enum ExerciseFilter {

    ALL("all", AppResources.getString(R.string.data_type_all_exercise)),
    TRAINING("training", AppResources.getString(R.string.train)),
    RUN("running", AppResources.getString(R.string.running)),
    CYCLE("cycling", AppResources.getString(R.string.cycling)),
    HIKE("hiking", AppResources.getString(R.string.hiking)),
    YOGA("yoga", AppResources.getString(R.string.yoga));

    public String value;

    ExerciseFilter(String value, String description) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
