/*
 * Holds one course record that Gson reads from JSON, and builds display strings for its equipment
 * and training points. The public friendly-string methods call the two abstract hooks, which
 * subclasses fill in, and pass each list to one shared joiner.
 */
package com.gartetro.keep.data.model.course;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class AbstractCourseData {

    /**
     * Gson reads this from "_id" or else "id"; name and days likewise accept "title" and "count".
     */
    @SerializedName(value = "_id", alternate = {"id"})
    private String _id;
    @SerializedName(value = "name", alternate = {"title"})
    private String name;
    private String description;
    private String picture;
    private String type;
    private int difficulty;
    private int pioneer;
    private int averageDuration;
    @SerializedName(value = "days", alternate = {"count"})
    private int days;
    private List<String> tags;
    private String reason;
    private String source;
    private boolean outdoor;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPicture() {
        return picture;
    }

    public String getType() {
        return type;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getPioneer() {
        return pioneer;
    }

    public int getAverageDuration() {
        return averageDuration;
    }

    public int getDays() {
        return days;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getReason() {
        return reason;
    }

    public String getSource() {
        return source;
    }

    public boolean isOutdoor() {
        return outdoor;
    }

    public String getEquipmentFriendlyString() {
        return getJoinedString(getEquipmentStringList());
    }

    public String getTrainingPointFriendlyString() {
        return getJoinedString(getTrainingPointStringList());
    }

    /**
     * Joins with the ideographic comma, so ["a", "b"] gives "a、b", and an empty list gives ""; a
     * null list would throw, so the hooks must return a list.
     */
    private static String getJoinedString(List<String> names) {
        return names.size() > 0 ? TextUtils.join("、", names) : "";
    }

    protected abstract List<String> getEquipmentStringList();

    protected abstract List<String> getTrainingPointStringList();

}
