/*
 * Response model for the suit primer page, split into nested static classes that mirror the JSON
 * tree. DataEntity is the root; it links header texts, a purchase entrance, body contrast data,
 * the current user's suit info and a suit detail, which in turn holds meta, per-day workout lists
 * and body-part scores. SuitMetaEntity, SuitDayEntity and BodyPartBMIScoreEntity are also used by
 * the top-level SuitDetailEntity response, so a field change in them affects both responses.
 */
package com.gartetro.keep.data.model.suit;

import com.gartetro.keep.data.model.account.SuitPrivilege;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class SuitPrimerEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        private String groupId;
        private String pageId;
        private String joinedCountTitle;
        private String joinedCountSubTitle;
        private String joinedCount;
        /**
         * Other users' contrast data: a joined count kept as text and a list of image strings.
         */
        private UserChangingEntity othersBodyContrast;
        private BodyContrast bodyContrast;
        private HeaderEntity header;
        private EntranceEntity entrance;
        private SuitPrivilege privilege4SuitTab;
        private String suitResultTitle;
        private CurrentUserSuitInfo currentUserSuitInfo;
        /**
         * Inside this class the simple name resolves to the nested
         * SuitPrimerEntity.SuitDetailEntity below, not to the top-level SuitDetailEntity response
         * in the same package.
         */
        private SuitDetailEntity suitDetail;
        private List<String> suitList;
    }

    public static class UserChangingEntity {
        private String joinedCount;
        private List<String> images;
    }

    public static class BodyContrast {
        private int showType;
        private List<BodyInfo> items;
    }

    public static class BodyInfo {
        private String image;
        private String title;
        private String subtitle;
        private String value;
        private String unit;
    }

    public static class HeaderEntity {
        private String title;
        private String subTitle;
        /**
         * The field name is matched as the JSON key, so its spelling must stay as it is; renaming
         * it changes parsing.
         */
        private String subTitleBeforGoal;
        private String subTitleAfterGoal;
        private String goal;
    }

    public static class EntranceEntity {
        private String buttonText;
        private String intro;
        private String autoRenewDescription;
        private String url;
        private boolean directBuy;
        /**
         * Buyer name and avatar pairs for rolling tips; their class is the only nested class in
         * this file marked Serializable.
         */
        private List<SuitBuyerRollingTipEntity> suitBuyerRollingTipsDTOs;
        private boolean prime; //是否用户已购买keepPrime会员
        private long membershipId4DirectBuy;
        private boolean hasBindingBracelet; //是否用户已绑定KeepU手环
    }

    public static class SuitBuyerRollingTipEntity implements Serializable {
        private String userName;
        private String avatar;
    }

    public static class SuitDetailEntity {
        private String adjustSuitSchema;
        private String testFullFitnessSchema;  // 综合体测跳转链接
        private String testFitnessSchema;  // 普通体测跳转链接
        private String testFitnessAgainSchema;  // 再次自我评估跳转链接
        private BodyPartBMIScoreEntity bodyPartBMIScore;
        private SuitPrimerEntity.SuitMetaEntity suitMeta;
        private UserPreferGoal userPreferGoal;
        private List<SuitPrimerEntity.SuitDayEntity> suitDays;
        /**
         * Name and value string pairs describing the parameters the user's suit was created with.
         */
        private List<UserSuitCreateParamInfoEntity> userSuitCreateParamList;
    }

    public static class UserSuitCreateParamInfoEntity {
        private String name;
        private String value;
    }

    /**
     * goal and current are kept as strings, not numbers, so any numeric comparison needs parsing
     * first.
     */
    public static class UserPreferGoal {
        private String name;
        private String goal;
        private String current;
    }

    /**
     * Course-level facts: per-workout minute bounds as ints, an average duration as a long, and
     * workout and day counts for the whole course.
     */
    public static class SuitMetaEntity {
        private String suitId;
        private String goals;
        private int totalWeek; //支持多少周的训练计划
        private int durationMinutesMax;
        private int durationMinutesMin;
        private long averageDuration;
        private int totalWorkoutCount;
        private boolean hasRunning;
        private int trainingDaysCount; // 整个课程周期总的训练天数
        private int totalDaysCount; // 整个课程周期总的天数
    }

    /**
     * dayIndex is separate from dayOfMonth, so a day's position in the plan does not depend on
     * calendar dates; rest marks a rest day beside its workouts list.
     */
    public static class SuitDayEntity {
        private int dayOfMonth;
        private String dayOfWeek;
        private int dayIndex;
        private boolean rest;
        private List<WorkOutEntity> workouts;
    }

    /**
     * A workout listed on a day, with duration as a long and required equipment as plain strings.
     */
    public static class WorkOutEntity {
        private String id;
        private String name;
        private String picture;
        private long duration;
        private List<String> equipments;
        private boolean hasPlus;
    }

    /**
     * Wraps one list, so the JSON must be an object holding a bodyPartScoreStarItemList array, not
     * a bare array.
     */
    public static class BodyPartBMIScoreEntity {
        private List<BodyPartScoreStarItemEntity> bodyPartScoreStarItemList;
    }

    /**
     * Each body part carries a numeric score and a star count as two separate ints.
     */
    public static class BodyPartScoreStarItemEntity {
        private String bodyPart;
        private int score;
        private int star;
    }

    /**
     * Here trainingDaysCount counts completed training days, while the same-named field in
     * SuitMetaEntity counts all training days of the course.
     */
    public static class CurrentUserSuitInfo {
        /**
         * 用户当前课程状态
         */
        private int userSuitStatus;
        private String suitId;
        private String suitTemplateId;
        private String suitTitle;
        private String suitCategory;
        private int trainingDaysCount; // 完成的训练天数
        private int totalDaysCount; // 整个课程周期总的天数
        private int totalCalorie;
        private int totalMinuteDuration;
        private String goals;
    }
}
