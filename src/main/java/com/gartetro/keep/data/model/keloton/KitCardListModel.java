/*
 * Describes a set of device cards, one slot per device kind, each pairing device-specific info
 * with shared bind info. The outer class and the Kibra, treadmill and bind beans declare no
 * getters, equals or toString, so they compare by identity. The obvetor, puncheur, walkman and
 * card-info beans get Lombok-generated members.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public class KitCardListModel extends CommonResponse {

    /**
     * Each card slot is a separate reference that can be null independently of the others.
     */
    private KibraCardBean kibraCard;
    private TreadmillCardBean treadmillCard;
    private ObvetorCardBean obvetorCard;
    private PuncheurCardBean puncheurCard;
    private WalkmanCardBean walkmanCard;

    public static class KibraCardBean {

        private String name;
        private KibraInfoBean kibraInfo;
        private BindInfoBean bindInfo;

        public static class KibraInfoBean {

            private String pictureUrl;
            private int unit;
            private String kibraSchema;
            private BodyItemBean bodyItem;
            private UnclaimedItemBean unclaimedItem;
            private GuideItemBean guideItem;

            /**
             * The measurements are boxed Double so they can be null, while the grade indexes are
             * primitive int and default to 0 when never set.
             */
            public static class BodyItemBean {

                private Double bodyfat;
                private int bodyfatGradeIndex;
                private long timestamp;
                private Double bmi;
                private Double weight;
                private Double muscle;
                private int muscleGradeIndex;
                private int bmiGradeIndex;
                private String bmiGrade;
                private String bodyfatGrade;
                private String muscleGrade;
            }

            public static class UnclaimedItemBean {

                /**
                 * Boxed Integer, so an unset count stays null rather than becoming 0.
                 */
                private Integer count;
                private String jumpSchema;
            }

            public static class GuideItemBean {

                private String guideTitle;
                private String guideDesc;
            }
        }
    }

    public static class TreadmillCardBean {

        private String name;
        private TreadmillInfoBean treadmillInfo;
        private BindInfoBean bindInfo;

        public static class TreadmillInfoBean {

            private String treadmillSchema;
            /**
             * completeCount and totalDistance are boxed and may be null, whereas level,
             * totalMinutes and totalCalories are primitive longs that default to 0.
             */
            private Integer completeCount;
            private Double totalDistance;
            private long level;
            private String pictureUrl;
            private long totalMinutes;
            private long totalCalories;
            private String levelDesc;

        }
    }

    /**
     * equals and hashCode compare obvetorInfo and bindInfo by reference, because neither of those
     * classes overrides equals.
     */
    @EqualsAndHashCode
    @ToString
    public static class ObvetorCardBean {

        private String name;
        private ObvetorCardInfo obvetorInfo;
        private BindInfoBean bindInfo;

        public String getName() {
            return name;
        }

        public ObvetorCardInfo getObvetorInfo() {
            return obvetorInfo;
        }

        public BindInfoBean getBindInfo() {
            return bindInfo;
        }

        /**
         * Only sleepDuration is primitive; the other numeric fields are boxed and can be null.
         */
        public static class ObvetorCardInfo {

            private Integer avgHeartrate;
            private Long timestamp;
            private Integer latestSteps;
            private Integer latestHeartrate;
            private int sleepDuration;
            private String pictureUrl;
            private String obvetorSchema;
            private Integer restingHeartrate;
        }
    }

    /**
     * Lombok equals compares puncheurInfo by value, since CardInfoBean has its own equals, but
     * compares bindInfo by reference.
     */
    @EqualsAndHashCode
    @ToString
    @Getter
    public static class PuncheurCardBean {

        private String name;
        /**
         * Uses the same CardInfoBean type as the walkman card, so both devices expose identical
         * picture, schema and total fields.
         */
        private CardInfoBean puncheurInfo;
        private BindInfoBean bindInfo;

    }

    @EqualsAndHashCode
    @ToString
    @Getter
    public static class WalkmanCardBean {

        private String name;
        private CardInfoBean walkmanCardInfo;
        private BindInfoBean bindInfo;

    }

    /**
     * Shared summary for the puncheur and walkman cards; its numeric totals are primitive int and
     * read as 0 when never set.
     */
    @EqualsAndHashCode
    @ToString
    @Getter
    public static class CardInfoBean {

        private String pictureUrl;
        private String schema;
        private int distance;
        private int count;
        private int calorie;
        private int duration;

    }

    /**
     * Every card kind holds one of these, and it declares no equals, so Lombok equals in the card
     * beans compares it by identity.
     */
    public static class BindInfoBean {

        private String bindSchema;
        private String slogan;
        private String bindText;
        private String introductionUrl;
        private String moreText;
        /**
         * Not initialised here, so the list can be null as well as empty.
         */
        private List<String> pictureListUrl;

    }
}
