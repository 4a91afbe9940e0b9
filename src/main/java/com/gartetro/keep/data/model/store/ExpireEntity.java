/*
 * Response holding one ExpireData with four nested parts: an entrance with a prime flag, button
 * text, intro and URL; stats of the latest suit; a description of the next suit; and a weight
 * trend. Each part is a plain field holder nested inside ExpireData, with no behaviour.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class ExpireEntity extends CommonResponse {

    private ExpireData data;

    public static class ExpireData {

        private EntranceData entrance;

        private LatestSuitStatsData latestSuitStats;

        private NextSuitDescriptionData nextSuitDescription;

        private WeightTrend weightTrend;

        public static class EntranceData {

            private boolean prime;

            private String buttonText;

            private String intro;

            private String url;
        }

        public static class LatestSuitStatsData {
            private String title;

            private String subTitle;

            private int completedDays;

            private int totalDays;

            private int totalCalorie;

            private int totalDuration;
        }

        public static class NextSuitDescriptionData {
            private String title;

            private String subTitle;

            private String backgroundImage;
        }

        /**
         * 体重信息
         */
        public static class WeightTrend {

            /**
             * The weights are plain doubles, with the unit held separately in the unit string.
             */
            private double startWeight;

            private double endWeight;

            private double maxWeight;

            private double minWeight;

            private String desc;

            private String unit;

            private double targetWeight;

            private List<Coordinates> coordinates;

            /**
             * One chart point: the horizontal position is an int and the vertical position a
             * float, each paired with a date string.
             */
            public static class Coordinates {
                // 横坐标
                private int horizontalCoordinate;
                // 竖坐标
                private float verticalCoordinate;

                // 日期
                private String date;
            }

        }
    }
}
