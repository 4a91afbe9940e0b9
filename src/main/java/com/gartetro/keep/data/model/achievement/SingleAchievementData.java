/*
 * Serializable record for one achievement, built on BaseModel: identity and type fields, progress
 * counts, link and picture fields, a done time and several state flags.
 */
package com.gartetro.keep.data.model.achievement;

import com.gartetro.keep.data.model.BaseModel;

import java.io.Serializable;

public class SingleAchievementData extends BaseModel implements Serializable {

    private String id;
    private String type;
    private String badgeAttachType;
    private String subId;
    private String action;
    private String title;
    private String desc;
    private int number;
    private int threshold;
    private int achievedChildCount;
    private int count;
    private String linkBtnText;
    private String linkUrl;
    private String typeName;
    private String trainType;
    /**
     * Its type must also be Serializable, or Java serialization of this record would fail on this
     * field.
     */
    private ExpInfo expInfo;
    private String groupName;
    private String picture;
    private String notAchievePicture;
    private String sticker;
    private String wearPic;
    private long doneTime;
    private boolean allowRepeat;
    private boolean wearable;
    private boolean wearing;
    private boolean lightUp;
    private boolean viewed;
    private String badgeType;

    /**
     * Implements Serializable so the enclosing record's expInfo field can be written with it.
     */
    public static class ExpInfo implements Serializable {
        private int value;
        private int baseValue;
        private double keepValue;
    }

}
