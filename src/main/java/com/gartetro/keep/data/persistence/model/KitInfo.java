/*
 * Records which kit, sport and course a session used as three plain strings; the nested @StringDef
 * annotations list the allowed constants for lint checks only, and SOURCE retention means they
 * leave no trace at runtime.
 */
package com.gartetro.keep.data.persistence.model;

import androidx.annotation.StringDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.Data;

/**
 * Kit信息，记录了本次跑步中使用Kit的Type
 */
@Data
public class KitInfo implements Serializable {

    /**
     * KitType values are capitalized while CourseType values are lowercase, so "Walkman" and
     * "walkman" are distinct strings and not interchangeable.
     */
    @StringDef({KitType.KELOTON, KitType.WALKMAN, KitType.PUNCHEUR, KitType.OBVETOR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KitType {
        String KELOTON = "Keloton";
        String WALKMAN = "Walkman";
        String PUNCHEUR = "Puncheur";
        String OBVETOR = "Obvetor";
    }

    @StringDef({SportType.FREE, SportType.GOAL, SportType.ROUTE, SportType.COURSE, SportType.SWIMMING, SportType.BALL, SportType.NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SportType {
        String FREE = "free";
        String GOAL = "goal";
        String ROUTE = "route";
        String COURSE = "course";
        String NORMAL = "normal";
        String SWIMMING = "swimming";
        String BALL = "ball";
    }

    @StringDef({CourseType.OBVETOR, CourseType.WALKMAN, CourseType.PUNCHEUR, CourseType.TOF})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CourseType {
        String OBVETOR = "obvetor";
        String WALKMAN = "walkman";
        String PUNCHEUR = "puncheur";
        String TOF = "tof";
    }

    private String kitType;
    private String sportType;
    private String courseType;
}
