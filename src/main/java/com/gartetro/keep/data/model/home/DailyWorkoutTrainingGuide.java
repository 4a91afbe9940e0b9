/*
 * Read-only description of one training guide of a daily step, as listed in DailyStep's
 * trainingGuides. It holds a guide type and value, a range, and a detail with rpm and ftp ranges,
 * a default drag and a pose; only getters exist.
 */
package com.gartetro.keep.data.model.home;

import java.io.Serializable;

import lombok.Getter;

@Getter
public class DailyWorkoutTrainingGuide implements Serializable {

    /**
     * The string values that guideType is compared against.
     */
    public static final String GUIDE_TYPE_RPM = "frequency";
    public static final String GUIDE_TYPE_WATT = "power";

    /**
     * Values of TrainingGuideDetail.poseType.
     */
    public static final String POSE_STAND = "STAND";
    public static final String POSE_SIT = "SIT";

    private int value;
    private String guideType;
    private TrainingGuideDetail puncheurTrainingGuide;
    private TrainingGuideRange range;

    @Getter
    public static class TrainingGuideDetail implements Serializable {

        private TrainingGuideRange rpm;
        private TrainingGuideRange ftp;
        private int defaultDrag;
        private String poseType; // SIT STAND

    }

    @Getter
    public static class TrainingGuideRange implements Serializable{

        private int left;
        private int right;
    }
}
