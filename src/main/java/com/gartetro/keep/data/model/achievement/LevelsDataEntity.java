/*
 * Describes an achievement's overall progress and its levels as Serializable beans, with Lombok
 * @Data generating accessors, equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.achievement;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LevelsDataEntity implements Serializable {
    private int progress;
    /**
     * No list is created here, so this stays null until it is set.
     */
    private List<LevelEntity> levels;
    private String name;



    @Data
    public static class LevelEntity implements Serializable {
        private String threshold;
        private String levelName;
        private String picture;
        private String condition;
        private int achievedCount;
        private String doneDate;
        private String levelType;
    }


}
