/*
 * Carries one medal's fields as a Serializable Lombok @Data bean with generated accessors, equals,
 * hashCode and toString.
 */
package com.gartetro.keep.data.model.achievement;

import java.io.Serializable;

import lombok.Data;

@Data
public class MedalEntity implements Serializable {
    private String _id;
    /**
     * For boolean fields Lombok drops a leading is, so the accessors here are isWorked() and
     * setWorked().
     */
    private boolean isWorked;
    private String typeName;
    private String achievementName;
    private String picture;
    private String groupName;
    private String condition;
    private int achievedNumber;
    private boolean showNotAchieve;
    private int count;
    private boolean event;
    private String created;
    private String doneDate;
    private boolean allowRepeat;
}
