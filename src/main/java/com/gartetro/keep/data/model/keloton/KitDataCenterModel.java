/*
 * Models a data-center response as a tree: a DataModel holds overall stats and a list of per-date
 * details, and each detail holds logs that carry their own stats. No class here declares
 * accessors, equals or toString, and every field is private.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class KitDataCenterModel extends CommonResponse {

    private DataModel data;

    public static class DataModel {

        private long lastTimestamp;
        private boolean lastPage;
        private StatsModel stats;
        private List<DetailsModel> details;

        public static class StatsModel {

            /**
             * Typed Object, so its concrete type depends on whatever fills it, and callers must
             * check it before casting.
             */
            private Object lastRecordKey;
            private int calorie;
            private int duration;
            private int count;
            private double progress;
            private int distance;
            private int steps;
            private int days;
            /**
             * Duration is kept both as duration and as minutesDuration, and distance both as int
             * distance and double kmDistance; nothing here keeps the pairs consistent.
             */
            private int minutesDuration;
            private double averageSteps;
            private double kmDistance;
            private double averagePace;
            private double averageSpeed;

        }

        public static class DetailsModel {

            private String date;
            private int calorieSum;
            private int durationSum;
            private List<LogsModel> logs;

            public static class LogsModel {

                private String type;
                private StatsModelX stats;
                /**
                 * physicalRecord and steps are untyped Object, unlike the int steps field in
                 * StatsModelX.
                 */
                private Object physicalRecord;
                private Object steps;

                /**
                 * Per-log stats, a separate type from StatsModel even though both hold pace,
                 * speed, calorie, distance and duration.
                 */
                public static class StatsModelX {

                    private double averagePace;
                    private double averageSpeed;
                    private int calorie;
                    private String subtype;
                    private String schema;
                    private int distance;
                    private String type;
                    private int duration;
                    private double kmDistance;
                    private int steps;
                    private String id;
                    private String doneDate;
                    private boolean isDoubtful;
                    private String name;
                    private int workoutFinishTimes;
                    private int status;

                }
            }
        }
    }
}
