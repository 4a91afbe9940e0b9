/*
 * Describes one personal data card: display fields such as type, colour, icon, name and schemas,
 * followed by optional blocks for totals, physical tests, step goals, body data, per-sport
 * distribution and weekly goal progress. Each block is its own inner class, so the card nests
 * several levels deep. No accessors are declared here.
 */
package com.gartetro.keep.data.model.persondata;

import java.util.List;

public class PersonTypeDataEntity {

    private String type;
    private String backgroundColor;
    private String icon;
    private String name;
    private String schema;
    private String buttonSchema;
    private TotalData totalData;                //总计数据
    private PhysicalData physicalData;          //体测数据
    private StepsData stepsData;                //步数目标数据
    /**
     * Reuses the PhysicalData type, so this field and physicalData share the same score, flag and
     * date layout.
     */
    private PhysicalData bodyDetectionData;     //体测数据
    private List<BodyData> bodyData;            //身体数据
    private List<TypeData> typeDatas;           //分布数据，如跑步骑行徒步
    private WeeklyPurposeData weeklyPurposeData;        //周目标进度

    /**
     * A distribution entry holds a primary DataEntity and a subData entry of the same shape, each
     * value already a string paired with a separate unit string.
     */
    public class TypeData {

        private DataEntity data;

        public class DataEntity {
            private String icon;
            private String name;
            private String data;
            private String dataUnit;
            private String backgroundColor;
            private String schema;
        }

        private DataEntity subData;
    }

    public class WeeklyPurposeData {

        private UserSportPurposeEntity userSportPurpose;

        /**
         * The weekly purpose, given as a number of days and minutes per day with a title, plus a
         * flag telling whether one is set.
         */
        public class UserSportPurposeEntity {
            private boolean hasSportPurpose;
            private int days;
            private int minutesPerDay;
            private String title;
        }

        private List<StatsEntity> stats;

        /**
         * One progress point, keying a minutes total by dayIndex.
         */
        public class StatsEntity {
            private int dayIndex;
            private int minutesDuration;
        }
    }

    public class BodyData {
        private String data;
        private String dataUnit;
    }

    public class PhysicalData {
        private int score;                                //体测分数
        private boolean hasPhysicalData;
        private boolean hasBodyDetectionData;
        private long date;                              //体测日期
    }

    public class StepsData {
        private int stepsPurpose;
        private int todaySteps;
        private boolean hasPurpose;
    }

    /**
     * Summary totals: minutes, total days, calories and the current combo count.
     */
    public class TotalData {
        private int minutesDuration;
        private int totalDays;
        private int calorie;
        private int currentCombo;
    }
}
