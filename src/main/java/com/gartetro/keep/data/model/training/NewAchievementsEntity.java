/*
 * Serializable bean describing one earned achievement, with a setter and a getter for each of its
 * eight fields. Every field is a String, including the achieved number and creation values, so any
 * arithmetic or date handling must parse them first. Nothing ties the fields together: each setter
 * only stores its argument.
 */
package com.gartetro.keep.data.model.training;

import java.io.Serializable;

public class NewAchievementsEntity implements Serializable {
    /**
     * The underscore name is kept as is, which is why its accessors are set_id and get_id rather
     * than setId and getId.
     */
    private String _id;
    private String achievementName;
    private String picture;
    private String sticker;
    private String event;
    private String achievedNumber;
    private String created;
    private String condition;

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setAchievementName(String achievementName) {
        this.achievementName = achievementName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSticker(String sticker) {
        this.sticker = sticker;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setAchievedNumber(String achievedNumber) {
        this.achievedNumber = achievedNumber;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String get_id() {
        return _id;
    }

    public String getAchievementName() {
        return achievementName;
    }

    public String getPicture() {
        return picture;
    }

    public String getSticker() {
        return sticker;
    }

    public String getEvent() {
        return event;
    }

    public String getAchievedNumber() {
        return achievedNumber;
    }

    public String getCreated() {
        return created;
    }

    public String getCondition() {
        return condition;
    }
}
