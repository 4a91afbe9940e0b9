/*
 * Holds one section of a home feed as parsed from JSON. Each field can carry one block of a
 * section's content, and nothing in this class requires any of them to be set, so missing keys
 * leave references null and numbers zero. Gson maps keys to fields by name, and SerializedName
 * annotations cover the keys that differ. Lombok's Getter exposes the outer fields with getters
 * and no setters. compareTo orders sections by index. Several nested payload types define value
 * equality, hashing and toString over their fields, while the rest are plain field holders with no
 * accessors here.
 */
package com.gartetro.keep.data.model.home;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.ad.AdInfoEntity;
import com.gartetro.keep.data.model.ad.BannerAd;
import com.gartetro.keep.data.model.course.SlimCourseData;
import com.gartetro.keep.data.model.keloton.KelotonLevelAchievement;
import com.gartetro.keep.data.model.keloton.KitCardListModel;
import com.gartetro.keep.data.model.obvetor.KitCourse;
import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;
import com.gartetro.keep.data.model.outdoor.heatmap.HeatAreaEntity;
import com.gartetro.keep.data.model.settings.UserEntity;
import com.gartetro.keep.data.model.suit.CoachDataEntity;
import com.gartetro.keep.data.model.walkman.KitGuideCardEntity;
import com.gartetro.keep.data.model.walkman.KitStatsSchemaModel;
import com.gartetro.keep.data.model.walkman.WalkmanStepsCardEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * Lombok generates a public getter for each field of this outer class only, not for the nested
 * classes. Boolean fields get is-prefixed names such as isSectionItemCanClose and isDataSplit. No
 * getter is generated for index, because getIndex is written by hand.
 */
@Getter
public class HomeTypeDataEntity implements Comparable<HomeTypeDataEntity> {


    private boolean sectionItemCanClose;
    /**
     * Sort key read by compareTo. Gson leaves it at 0 when the JSON lacks it, so such sections
     * sort before any with a positive index.
     */
    private int index;
    private String type;
    private String picture;
    private String redirectUrl;
    private String title;
    private String description;
    private String text;
    private String courseMapUrl;
    /**
     * kelotonStats, kitStats and puncheurStats share the HomeKelotonData shape, each filled from
     * its own key.
     */
    private HomeKelotonData kelotonStats;
    private List<HomeKelotonPromotion> kitPromotions;
    private HomeKelotonData kitStats;
    private HomeKelotonData puncheurStats;
    private HomeOutdoorStatData outdoorStats;
    private List<HomeItemEntity> data;
    private List<HomeJoinedPlanEntity> plans;
    /**
     * Being transient, this list is neither read nor written by Gson, so JSON input never fills it
     * and JSON output never carries it.
     */
    private transient List<HomeJoinedPlanEntity> homePlanList;
    private String sectionText;
    private List<HomeMeditationEntity> meditations;
    private List<HomeItemEntity> runningCourses;
    private CityInfo cityInfo;
    private String sectionStyle;
    private Footer footer;
    /**
     * The annotation only marks the field; Gson still fills it from the dataArea key like any
     * other field.
     */
    @Deprecated
    private HomeDataAreaEntity dataArea;
    private FitnessDataAreaEntity trainingStats;
    private List<HomeJoinedPlanEntity> joinedCourses;
    private List<CoachDataEntity.JoinedWorkoutEntity> joinedCoursesV2;
    private String emptyText;
    private List<TodayRecommendEntity> recommendTraining;
    private List<CoachDataEntity.PromotionEntity> promotions;
    private BannerAd banner;
    private HomeCustomPlansData customPlans;
    /**
     * Gson accepts either "more" or "addSchema" for this field when parsing, and writes it back as
     * "more". If both keys appear, the one read last wins.
     */
    @SerializedName(value = "more", alternate = "addSchema")
    private String more;
    /**
     * Same pairing as more: "moreText" or "addText" fill it, and output uses "moreText".
     */
    @SerializedName(value = "moreText", alternate = "addText")
    private String moreText;
    private List<KelotonRoute> kelotonRoutes;
    private List<DailyPaperEntity.DailyPaper> items;
    private Ranking ranking;
    private HomeWeekStatsEntity weekStats;
    private RookieTip rookieTip;
    private ExperienceInfoEntity experienceInfo;
    private BestRecord bestRecordInfo;
    private List<Competition> competitions;
    /**
     * The JSON key keeps the spelling questionaireGuide while the field uses questionnaireGuide.
     * The field can be renamed freely, but editing the annotation string would stop the key from
     * mapping.
     */
    @SerializedName("questionaireGuide")
    private QuestionnaireGuide questionnaireGuide;
    private List<HeatAreaEntity.HotPoint> hotPoints;
    private UserScheduleEntity userSchedule;
    private HomeInitSchedule schedule;
    private HomeSuitEntity suit;
    private List<HomeBootCampEntity> userBootcamps;
    private HomeGuideDiscoverEntity dynamicData;
    private WalkmanStepsCardEntity stepsCard;
    private KitStatsSchemaModel statsSchema;
    private String sectionName;
    private AdInfoEntity.AdInfoData adGroupInfo;
    private int dayIndex;
    private HomeDefaultRecommendRoutes defaultRecommendRoute;
    private List<HomeRecommendRoutes> recommendRoutes;
    private GuideInfo guideInfo;
    private YogaStats yogaStats;
    /**
     * Filled from the key "dataSplited". As a primitive it defaults to false when that key is
     * missing.
     */
    @SerializedName("dataSplited")
    private boolean dataSplit;
    private GuideLaunchEntity guideLaunch;
    private MoreItemEntity theme;

    private KelotonLevelAchievement krLevel;
    private KitCardListModel kitCardModel;
    private KitGuideCardEntity kitGuideCard;
    private KelotonFlyer flyer;
    private List<KitCourse> klassDetails;
    private List<SlimCourseData> kitRecommendCourses;
    /**
     * Holds an arbitrary JSON object. Gson builds nested objects as maps, arrays as lists and
     * numbers as Double, so readers must cast values accordingly.
     */
    private Map<String, Object> trace;
    private OutdoorRecommendCourses recommendCourses;
    /**
     * showLimit and revealCount are primitives, so a missing key reads as 0 rather than null, and
     * callers can't tell an absent value from an explicit 0.
     */
    private int showLimit;
    private int revealCount;

    /**
     * Orders sections by index ascending. Equal indexes give 0, so a stable sort keeps ties in
     * their original order.
     */
    @Override
    public int compareTo(HomeTypeDataEntity homeTypeDataEntity) {
        // Example: index 3 vs 5 gives a negative value, 5 vs 3 a positive one, and 4 vs 4 gives 0.
        return Integer.compare(index, homeTypeDataEntity.getIndex());
    }

    /**
     * Written by hand rather than left to Lombok. compareTo calls it on the other section, so a
     * subclass override would change the ordering.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Plain holder with private fields and no accessors here; Gson sets the fields by name through
     * reflection.
     */
    public static class HomeDefaultRecommendRoutes {
        private int routeCount;
        private int keepersCount;
        private List<UserEntity> avatarWall;
    }

    /**
     * The key "_id" maps to id through the annotation placed between the modifier and the type,
     * which Java allows. The other fields map by their own names.
     */
    public static class HomeRecommendRoutes {
        private
        @SerializedName("_id")
        String id;
        private String svgURL;
        private float distance;
        private String name;
        private HeatAreaEntity.Point startPoint;
    }

    /**
     * The numeric fields are primitives, so any missing key leaves 0. The two nested objects,
     * ftpInfo and statsSchema, stay null when absent.
     */
    public static class HomeKelotonData {
        private String lastRecordKey;
        private long distance;
        private float kmDistance;
        private int count;
        private int days;
        private int steps;
        private float progress;
        private float averageSpeed;
        private float averagePace;
        private float averageSteps;
        private long calorie;
        private HomeKelotonFtpInfo ftpInfo;
        private HomeKelotonTabsInfo statsSchema;
        private long duration;
        private long minutesDuration;
    }

    /**
     * Value type: two instances are equal when ftp, title and icon all match, with null matching
     * only null.
     */
    public static class HomeKelotonFtpInfo {
        private int ftp;
        private String title;
        private String icon;

        public int getFtp() {
            return ftp;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * canEqual is called on the other object, so a subclass that overrides canEqual to reject
         * this type makes the comparison fail in both directions, which keeps equals symmetric.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof HomeTypeDataEntity.HomeKelotonFtpInfo)) return false;
            final HomeTypeDataEntity.HomeKelotonFtpInfo other = (HomeTypeDataEntity.HomeKelotonFtpInfo) o;
            if (!other.canEqual(this)) return false;
            if (this.getFtp() != other.getFtp()) return false;
            final java.lang.Object this$title = this.getTitle();
            final java.lang.Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
            final java.lang.Object this$icon = this.getIcon();
            final java.lang.Object other$icon = other.getIcon();
            if (this$icon == null ? other$icon != null : !this$icon.equals(other$icon)) return false;
            return true;
        }

        public boolean canEqual(Object other) {
            return other instanceof HomeTypeDataEntity.HomeKelotonFtpInfo;
        }

        @Override
        public int hashCode() {
            // Each field folds in as result times 59 plus its hash, with 43 standing for null.
            // With ftp 200 and title and icon null: 1*59+200=259, then 259*59+43=15324, then
            // 15324*59+43=904159.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getFtp();
            final java.lang.Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final java.lang.Object $icon = this.getIcon();
            result = result * PRIME + ($icon == null ? 43 : $icon.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "HomeTypeDataEntity.HomeKelotonFtpInfo(ftp=" + this.getFtp() + ", title=" + this.getTitle() + ", icon=" + this.getIcon() + ")";
        }
    }

    /**
     * Same value-equality pattern over the three schema strings, compared in declaration order.
     * Any mismatch or one-sided null returns false at once.
     */
    public static class HomeKelotonTabsInfo {
        private String workoutSchema;
        private String audioSchema;
        private String videoSchema;

        public String getWorkoutSchema() {
            return workoutSchema;
        }

        public String getAudioSchema() {
            return audioSchema;
        }

        public String getVideoSchema() {
            return videoSchema;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof HomeTypeDataEntity.HomeKelotonTabsInfo)) return false;
            final HomeTypeDataEntity.HomeKelotonTabsInfo other = (HomeTypeDataEntity.HomeKelotonTabsInfo) o;
            if (!other.canEqual(this)) return false;
            final java.lang.Object this$workoutSchema = this.getWorkoutSchema();
            final java.lang.Object other$workoutSchema = other.getWorkoutSchema();
            if (this$workoutSchema == null ? other$workoutSchema != null : !this$workoutSchema.equals(other$workoutSchema))
                return false;
            final java.lang.Object this$audioSchema = this.getAudioSchema();
            final java.lang.Object other$audioSchema = other.getAudioSchema();
            if (this$audioSchema == null ? other$audioSchema != null : !this$audioSchema.equals(other$audioSchema))
                return false;
            final java.lang.Object this$videoSchema = this.getVideoSchema();
            final java.lang.Object other$videoSchema = other.getVideoSchema();
            if (this$videoSchema == null ? other$videoSchema != null : !this$videoSchema.equals(other$videoSchema))
                return false;
            return true;
        }

        public boolean canEqual(Object other) {
            return other instanceof HomeTypeDataEntity.HomeKelotonTabsInfo;
        }

        /**
         * Starts from 1 and folds in each string's hash, or 43 when it is null. Three null schemas
         * give ((1*59+43)*59+43)*59+43, which is 102, then 6061, then 357642.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final java.lang.Object $workoutSchema = this.getWorkoutSchema();
            result = result * PRIME + ($workoutSchema == null ? 43 : $workoutSchema.hashCode());
            final java.lang.Object $audioSchema = this.getAudioSchema();
            result = result * PRIME + ($audioSchema == null ? 43 : $audioSchema.hashCode());
            final java.lang.Object $videoSchema = this.getVideoSchema();
            result = result * PRIME + ($videoSchema == null ? 43 : $videoSchema.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "HomeTypeDataEntity.HomeKelotonTabsInfo(workoutSchema=" + this.getWorkoutSchema() + ", audioSchema=" + this.getAudioSchema() + ", videoSchema=" + this.getVideoSchema() + ")";
        }
    }

    /**
     * Declared without static, so each instance belongs to an enclosing HomeTypeDataEntity, and
     * creating one with new needs an outer instance, as in outer.new HomeOutdoorStatData().
     */
    public class HomeOutdoorStatData {
        private int count;
        private float longestDistance;
        private int maxSteps;
        private String text;
        private String kmTotalDistance;
        private String currentLevelName;
        private float progress;
        private float longestDuration;
    }

    /**
     * showFlyer is a primitive and reads as false when the key is missing; flyerSchema stays null.
     */
    public static class KelotonFlyer {
        private String flyerSchema;
        private boolean showFlyer;
    }

    /**
     * Value type over four strings. equals, hashCode and toString all cover schema, title, picture
     * and detail in that order.
     */
    public static class HomeKelotonPromotion {
        private String schema;
        private String title;
        private String picture;
        private String detail;

        public String getSchema() {
            return schema;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getDetail() {
            return detail;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof HomeTypeDataEntity.HomeKelotonPromotion)) return false;
            final HomeTypeDataEntity.HomeKelotonPromotion other = (HomeTypeDataEntity.HomeKelotonPromotion) o;
            if (!other.canEqual(this)) return false;
            final java.lang.Object this$schema = this.getSchema();
            final java.lang.Object other$schema = other.getSchema();
            if (this$schema == null ? other$schema != null : !this$schema.equals(other$schema)) return false;
            final java.lang.Object this$title = this.getTitle();
            final java.lang.Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
            final java.lang.Object this$picture = this.getPicture();
            final java.lang.Object other$picture = other.getPicture();
            if (this$picture == null ? other$picture != null : !this$picture.equals(other$picture)) return false;
            final java.lang.Object this$detail = this.getDetail();
            final java.lang.Object other$detail = other.getDetail();
            if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
            return true;
        }

        public boolean canEqual(Object other) {
            return other instanceof HomeTypeDataEntity.HomeKelotonPromotion;
        }

        /**
         * Hashes exactly the fields equals compares, so equal promotions always get equal hashes
         * and can serve as set elements or map keys.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final java.lang.Object $schema = this.getSchema();
            result = result * PRIME + ($schema == null ? 43 : $schema.hashCode());
            final java.lang.Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final java.lang.Object $picture = this.getPicture();
            result = result * PRIME + ($picture == null ? 43 : $picture.hashCode());
            final java.lang.Object $detail = this.getDetail();
            result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "HomeTypeDataEntity.HomeKelotonPromotion(schema=" + this.getSchema() + ", title=" + this.getTitle() + ", picture=" + this.getPicture() + ", detail=" + this.getDetail() + ")";
        }
    }

    /**
     * Also an inner, non-static class like HomeOutdoorStatData, as are CityInfo and GuideInfo
     * below, so each instance is tied to an outer section instance.
     */
    public class RookieTip {
        private String text;
        private String picture;
    }

    public class CityInfo {
        private String cityCode;
        private String cityName;
    }

    public class GuideInfo {
        private String guideSchema;
        private String guidePicture;
        private String guideTitle;
    }

    /**
     * Route entry whose id is read from "_id". avatars is a list of strings and stays null when
     * the key is missing.
     */
    public static class KelotonRoute {
        private
        @SerializedName("_id")
        String id;
        private String schema;
        private String svgUrl;
        private String name;
        private float distance;
        private int punchCount;
        private String country;
        private String countryIcon;
        private List<String> avatars;
    }


    /**
     * Nests two static holder classes, filled from the keys keepValueInfo and levelInfo. Their
     * numeric fields default to 0 when those objects omit them.
     */
    public static class ExperienceInfoEntity {
        private String avatar;
        private String userState;
        private String desc;
        private List<String> descList;
        private String schema;
        private KeepValueInfoEntity keepValueInfo;
        private LevelInfoEntity levelInfo;

        public static class KeepValueInfoEntity {
            private double keepValue;

            private double maxKeepValue;

            private double increase;
        }

        public static class LevelInfoEntity {
            private int currentLevel;

            private int currentLevelThreshold;

            private int exp;

            private int threshold;
        }

    }

    /**
     * Both records share the SingleBestRecord shape, and either stays null when its key is absent.
     */
    public static class BestRecord {
        private SingleBestRecord maxDistance;
        private SingleBestRecord maxDuration;
    }

    /**
     * The primitive fields default to 0 when their keys are missing; the string fields stay null.
     */
    public static class SingleBestRecord {
        private String id;
        private long startTime;
        private long endTime;
        private String schema;
        private String subtype;
        private double value;
        private String clientFormattedValue;
    }

    /**
     * The getters here are hand-written, unlike the outer class's Lombok ones. equals, hashCode
     * and toString all cover the same seven fields.
     */
    public static class MoreItemEntity {
        private String id;
        private String name;
        private String schema;
        private int planCount;
        private String[] hashtagNames;
        private String morePaperwork;
        private String coverUrl;

        /**
         * Called on the other object from equals, so a subclass can override it to refuse equality
         * with this type.
         */
        public boolean canEqual(Object other) {
            return other instanceof MoreItemEntity;
        }

        public String getCoverUrl() {
            return this.coverUrl;
        }

        public String[] getHashtagNames() {
            return this.hashtagNames;
        }

        public String getId() {
            return this.id;
        }

        public String getMorePaperwork() {
            return this.morePaperwork;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof MoreItemEntity)) {
                return false;
            }
            MoreItemEntity other = (MoreItemEntity) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // planCount is compared first as a primitive with !=, before the null-safe object
            // comparisons.
            if (getPlanCount() != other.getPlanCount()) {
                return false;
            }
            Object this$id = getId();
            Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
                return false;
            }
            Object this$name = getName();
            Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
                return false;
            }
            Object this$schema = getSchema();
            Object other$schema = other.getSchema();
            if (this$schema == null ? other$schema != null : !this$schema.equals(other$schema)) {
                return false;
            }
            // Arrays.deepEquals compares the arrays by content, so two distinct arrays holding the
            // same names are equal. Two null arrays are equal, and a null array against a non-null
            // one is not.
            if (!Arrays.deepEquals(getHashtagNames(), other.getHashtagNames())) {
                return false;
            }
            Object this$morePaperwork = getMorePaperwork();
            Object other$morePaperwork = other.getMorePaperwork();
            if (this$morePaperwork == null ? other$morePaperwork != null : !this$morePaperwork.equals(other$morePaperwork)) {
                return false;
            }
            Object this$coverUrl = getCoverUrl();
            Object other$coverUrl = other.getCoverUrl();
            // Same null-safe check as the other fields, written out as nested ifs.
            if (this$coverUrl == null) {
                if (other$coverUrl != null) {
                    return false;
                }
            } else if (!this$coverUrl.equals(other$coverUrl)) {
                return false;
            }
            return true;
        }

        public String getName() {
            return this.name;
        }

        public int getPlanCount() {
            return this.planCount;
        }

        public String getSchema() {
            return this.schema;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + getPlanCount();
            Object $id = getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            Object $name = getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            Object $schema = getSchema();
            result = result * PRIME + ($schema == null ? 43 : $schema.hashCode());
            // Arrays.deepHashCode hashes by content to match deepEquals. The array's own hashCode
            // would differ for equal arrays and break hash-based collections.
            result = result * PRIME + Arrays.deepHashCode(getHashtagNames());
            Object $morePaperwork = getMorePaperwork();
            result = result * PRIME + ($morePaperwork == null ? 43 : $morePaperwork.hashCode());
            Object $coverUrl = getCoverUrl();
            result = result * PRIME + ($coverUrl == null ? 43 : $coverUrl.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Arrays.deepToString prints the names as text, for example [a, b], instead of the
            // array's identity string.
            return "HomeTypeDataEntity.MoreItemEntity(id=" + getId() + ", name=" + getName() + ", schema=" + getSchema() + ", planCount=" + getPlanCount() + ", hashtagNames=" + Arrays.deepToString(getHashtagNames()) + ", morePaperwork=" + getMorePaperwork() + ", coverUrl=" + getCoverUrl() + ")";
        }
    }

    /**
     * The competition id is read from "_id". group nests an avatar list and a count.
     */
    public static class Competition {

        private String place;

        private String date;

        private String name;

        /**
         * A SerializedName with only value behaves like the single-argument form and maps the key
         * "_id".
         */
        @SerializedName(value = "_id")
        private String id;

        private List<String> programmes;

        private String itemSchema;

        private Group group;

        public static class Group {

            private List<String> avatars;

            private int count;
        }
    }

    public static class Footer {
        private String title;
        private String description;
    }

    /**
     * This revealCount is separate from the outer revealCount field, since the two are filled from
     * different JSON objects.
     */
    public static class HomeCustomPlansData {
        private int revealCount;
        private List<HomeJoinedPlanEntity> topPlans;
        private List<HomeJoinedPlanEntity> normalPlans;
    }

    public static class QuestionnaireGuide {
        private String tips;
        private String buttonTitle;
        private String schema;
    }

    /**
     * All counts are ints and default to 0 when missing, so a level of 0 may mean an absent key.
     */
    public static class YogaStats {
        private int level;
        private int nextLevelThresholdMinutes;
        private int totalMinutesDuration;
        private int nextLevelGapMinutes;
        private String userStatsSchema;
        private String levelCenterSchema;
        private String schema;
    }

    /**
     * canClose is a primitive and reads as false when the key is missing.
     */
    public static class GuideLaunchEntity {
        private boolean canClose;
        private String schema;
        private String buttonTitle;
        private String guideLaunchType;
        private String tips;
    }

    /**
     * courses holds SlimCourseData entries and stays null, not empty, when the key is absent.
     */
    public static class OutdoorRecommendCourses {

        private String id;
        private String name;
        private String redirectUrl;
        private List<SlimCourseData> courses;
    }

    /**
     * next, prev and me share the RankingItem shape, and each may be null independently.
     */
    public static class Ranking {
        private String schema;
        private String paperwork;
        private RankingItem next;
        private RankingItem prev;
        private RankingItem me;

        public static class RankingItem {
            private int ranking;
            private User user;
            /**
             * Gson maps the JSON key "isMe" to this field by its name.
             */
            private boolean isMe;
            private String itemSchema;
            private OutdoorTrainType outdoorTrainType;
            /**
             * Gson fills this field from the JSON key "duration", not "distance", even though the
             * Java name is distance.
             */
            @SerializedName(value = "duration")
            private int distance;

            /**
             * Public fields can be read directly without getters. _id keeps the JSON key as its
             * own name, so it needs no annotation.
             */
            public static class User {
                public String _id;
                public String username;
                public String avatar;
                public String gender;
            }
        }
    }
}
