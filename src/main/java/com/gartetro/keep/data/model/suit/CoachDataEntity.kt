package com.gartetro.keep.data.model.suit

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.ad.AdInfoEntity
import com.gartetro.keep.data.model.ad.BannerAd
import com.gartetro.keep.data.model.androidtv.TvDescLabelEntity
import com.gartetro.keep.data.model.course.SlimCourseData
import com.gartetro.keep.data.model.hook.HookDetailEntity
import com.gartetro.keep.data.model.sports.TrainExerciseEntity
import com.gartetro.keep.data.model.sports.TrainFindCourseGuideEntity
import com.gartetro.keep.data.model.sports.TrainRecentSectionInfoEntity
import com.gartetro.keep.data.model.sports.TrainRecommendActivityEntity
import java.io.Serializable

class CoachDataEntity {
    /**
     * Any caller can read this, but only code inside this class can assign it; reflection-based
     * deserializers such as Gson still write the backing field directly.
     */
    var userInfo: UserInfoEntity? = null
        private set
    var popup: PopupEntity? = null
    var coachInfo: CoachInfoEntity? = null

    class PopupEntity{
        var schema: String? = null
    }

    class CoachInfoEntity{
        var name: String? = null
        var avatar: String? = null
    }

    /**
     * keepValue and maxKeepValue are nullable Floats, so a missing value is null rather than 0,
     * while bindObvetor and lockFollowTraining default to false.
     */
    class UserInfoEntity{
        var userId: String? = null
        var name: String? = null
        var avatar: String? = null
        var memberInfo: SuitMemberInfo? = null
        var keepValue: Float? = null
        var maxKeepValue: Float? = null
        var bindObvetor: Boolean = false
        var lockFollowTraining: Boolean = false
        var surveyGroups: List<Int>? = null
    }

    var showNickname = false
    var sections: MutableList<SectionsItemEntity>? = null
    var memberFunctionSalesDetail: String? = null
    var moreUrl: String? = null

    class GuideCardEntity{
        var tips: String? = null
        //是否可关闭
        var canClose: Boolean = false
        var closeId: String? = null
        //引导卡id
        var itemId: String? = null
    }


    /**
     * This one flat class represents every kind of section: type and subType are plain strings and
     * most payload fields are nullable, so a reader must null-check whichever payload it uses.
     * Only fallback (false), index (0) and title (empty string) have non-null defaults.
     */
    class SectionsItemEntity{

        var type: String? = null

        var subType: String? = null

        var fallback = false

        var text: String? = null

        var date: String? = null

        var index = 0

        var picture: String? = null

        var more: String? = null

        var moreText: String? = null

        var joinedItems: MutableList<JoinedItemEntity>? = null

        var tips: String? = null

        var sectionName: String? = null

        var greetings: String? = null

        /**
         * This is a nullable Int, so an absent count stays null and is distinct from a count of 0.
         */
        var revealCount: Int? = null

        var experientialCourses: SlimCourseData? = null

        var modifiedCard: ModifiedCard? = null

        var suitTeamInfo: SuitTeamInfo? = null

        /**
         * recentCourses is typed as a read-only List, while joinedItems and exerciseTrainingList
         * are MutableList, so only the latter two can be changed in place through these types.
         */
        var recentCourses: List<JoinedWorkoutEntity>? = null

        var exerciseTrainingList: MutableList<TrainExerciseEntity>? = null

        var suit: SuitEntity? = null

        var button: String? = null

        var buttonSchema: String? = null

        /**
         * Bundles a DayflowBook and a SquadEntity, and either one may be null.
         */
        var roteiro: Roteiro? = null

        var recommendSuit: RecommendSuit? = null

        var recommendCourses: List<SlimCourseData>? = null

        var guideInfo: TrainFindCourseGuideEntity? = null

        var sloganInfo: SloganInfo? = null

        var markInfo: MarkInfo? = null

        var equipmentRecommend: EquipmentRecommend? = null

        var suitRecommendList: MutableList<NewRecommendSuit>? = null

        /**
         * storeRecommend and klassRecommend share ProductRecommendEntity, so each carries a title
         * and a list of product cards.
         */
        var storeRecommend: ProductRecommendEntity? = null

        var klassRecommend: ProductRecommendEntity? = null

        var recommendActivityList: MutableList<TrainRecommendActivityEntity>? = null

        var albums: List<CourseCollectionInfo>? = null

        var recentMotionInfos: MutableList<MotionInfo>? = null

        var guideCard: GuideCardEntity? = null

        var recommendTemplateSuits: RecommendTemplateSuits? = null

        var recentSectionInfo: TrainRecentSectionInfoEntity? = null

        // user stats
        var userStats: UserStats? = null

        var userSuitGoals: UserSuitGoals? = null

        var title = ""

        var memberRecommendList: MutableList<MemberRecommendItem>? = null

        var promotions: MutableList<PromotionEntity>? = null

        var commonPicture: String? = null
        var commonInfo: CommonInfo? = null

        var addText: String? = null
        var addSchema: String? = null
        var emptyText: String? = null
        var memberSalesGuideCard: MemberSalesGuiderCard? = null
        /**
         * AdInfoData is the nested type of AdInfoEntity and is not declared in this file.
         */
        var adGroupInfo: AdInfoEntity.AdInfoData? = null
        var banner: BannerAd? = null

        /**
         * The values are typed Any, so every reader must cast them; numbers and nested objects
         * arrive as whatever runtime types the deserializer produced.
         */
        var trace: Map<String, Any>? = null
    }

    class MemberSalesGuiderCard {
        var cardCode: String? = null
        var cardTitle: String? = null
        var cardBackgroundImg: String? = null
        var cardSchema: String? = null
        var cardDesc: String? = null
    }

    class RecommendTemplateSuits {
        var title: String? = null
        var schema: String? = null
        var suits: List<RecommendTemplateSuit>? = null
    }

    /**
     * The Int fields default to 0 and hasPlus defaults to false, so a missing value cannot be told
     * apart from a real 0 or false.
     */
    class RecommendTemplateSuit {
        var suitTemplateId: String? = null
        var name: String? = null
        var trainingDaysPerWeek: Int = 0
        var workoutMinutes: Int = 0
        var weekPeriod: Int = 0
        var schema: String? = null
        var suitGenerateType: String? = null
        var desc: String? = null
        var picture: String? = null
        var paidType: Int = 0
        var hasPlus = false
    }

    class CourseCollectionInfo{
        var id: String? = null
        var type: String? = null
        var name: String? = null
        var subtitle: String? = null
        var cover: String? = null
        var schema: String? = null
        var descLabels: List<TvDescLabelEntity>? = null
        var planIds: List<String>? = null
        var contains = false
    }

    class MotionInfo {
        var picture: String? = null
        var title: String? = null
        var recentMotionId: String? = null
        var schema: String? = null
    }

    /**
     * Both Int differences default to 0, which cannot be told apart from an absent value.
     */
    class ModifiedCard {
        var type: String? = null
        var trainingDaysDiff: Int = 0
        var daysDiff: Int = 0
        var schema: String? = null
    }

    class SuitTeamInfo {
        var title: String? = null
        var avatars: List<String>? = null
        var deadLine: String? = null
        var schema: String? = null
        var state: String? = null
        /**
         * This nullable Long is null when absent, which is distinct from 0.
         */
        var lastCompletedDate: Long? = null
    }

    class Roteiro {
        var dayflowBookInfo: DayflowBook? = null
        var squadInfo: SquadEntity? = null
    }

    class DayflowBook {
        var id: String? = null
        var state: Int = 0
        var cover: String? = null
        var name: String? = null
        var subTitle: String? = null

        /**
         * The field: target puts the annotation on the backing field, which is where Gson looks.
         * Input under either coverRGB or coverColor fills this property, and output is written as
         * coverRGB. For example, {"coverColor":"#FFF"} and {"coverRGB":"#FFF"} both set it to
         * "#FFF".
         */
        @field:SerializedName(value = "coverRGB",
                alternate = ["coverColor"])
        var coverColor: String? = null
    }

    class EquipmentRecommend {
        var description: String? = null
        var schema: String? = null
    }

    /**
     * paidType is a nullable String here, while RecommendTemplateSuit and MetaEntity hold paidType
     * as an Int, so values from these classes need converting before they are compared.
     * lastTrainingDate is likewise a String, not a number.
     */
    class JoinedWorkoutEntity {
        var id: String? = null
        var itemSchema: String? = null
        var picture: String? = null
        var name: String? = null
        var difficulty: Int = 0
        var averageDuration: Int = 0
        var planApplyMode: Int = 0
        var courseSource: String? = null
        var hasPlus: Boolean = false
        var descLabels: MutableList<TvDescLabelEntity>? = null
        var workouts: List<String>? = null
        var category: String? = null
        var paidType :String? = null
        var liveUserCount : Int = 0
        var liveId :String? = null
        var lastTrainingDate :String? = null
        var authorId : String? = null
        var planInfoVideo = false
    }

    /**
     * Holds one suit: weekIndex defaults to 0, meta is the Parcelable summary, days is a mutable
     * list of DayEntity and suitCalendar is a read-only list of TrainingDay, each null until set.
     */
    class SuitEntity {
        var weekIndex = 0
        var meta: MetaEntity? = null
        var summary: Summary? = null
        var days: MutableList<DayEntity>? = null
        var introduction: SuitIntroduction? = null
        var suitCalendar: List<TrainingDay>? = null
        var coachTalks: String? = null
        var offDays: SuitOffDays? = null
        var nextSuit: NextSuit? = null
    }

    class Summary {
        var suitStatsText: SuitStatsEntity? = null
    }

    class UserSuitGoals {
        var lossWeight: LoseWeight? = null
    }

    /**
     * Keeps three Weight snapshots (latest, start and goal) plus a mutable list of WeightRecord
     * entries, and any of them may be null.
     */
    class LoseWeight{
        var title: String? = null
        var latestWeight: Weight? = null
        var startWeight: Weight? = null
        var goalWeight: Weight? = null
        var records: MutableList<WeightRecord>? = null
    }

    /**
     * value is a nullable Float while unit is non-null and defaults to an empty string, so a
     * Weight can exist with no value.
     */
    class Weight{
        var value: Float? = null
        var unit: String = ""
    }

    /**
     * data is a non-null String defaulting to empty, and the record's weight may still be null.
     */
    class WeightRecord{
        var data: String = ""
        var weight: Weight? = null
    }

    class SuitOffDays {
        var available = 0
        var adjustText: String? = null
        var endTime: String? = null
    }

    /**
     * This class is read-only after construction; because its only parameter has a default, Kotlin
     * also emits a no-argument constructor that leaves daysBetweenBegin at 0.
     */
    class NextSuit(
            val daysBetweenBegin: Int = 0
    )

    class SuitTips {
        var subTitle: String? = null
        var cover: String? = null
        var duration: Int = 0
        var videoUrl: String? = null
        var title: String? = null
        // 播放模式：upright 竖屏，across 横屏
        var playMode: String? = null

        /**
         * Compare playMode against these constants with ==, since playMode is nullable and may
         * match neither of them.
         */
        companion object{
            const val TYPE_VERTICAL = "upright"

            const val TYPE_HORIZONTAL = "across"
        }

    }

    class SuitIntroduction {
        var videoUrl: String? = null
        var duration: Int = 0
        var grade: String? = null
        var type: String? = null
        var coachTalk: String? = null
        var tipsScreenType: String? = null
    }

    class SuitMemberInfo {
        var member: Boolean = false
        var memberStatus: Int = 0
        var renewSchema: String? = null
        var memberOffDays: Int = 0
    }

    /**
     * One calendar entry: a day index and a completed flag, defaulting to 0 and false.
     */
    class TrainingDay {
        var dayIndex = 0
        var completed: Boolean = false
    }

    /**
     * Carries two separate Int indices, dayIndex and dbDayIndex, both 0 by default, so neither can
     * be assumed from the other. tasks, addition, adjustEntrance, coachGuideInfo, dietInfo and
     * suitTip are each null until set.
     */
    class DayEntity {
        var dayIndex: Int = 0
        var dbDayIndex : Int = 0
        var leave: Boolean = false
        var tasks: MutableList<TaskEntity>? = null
        var addition: AdditionEntity? = null
        var adjustEntrance: AdjustEntranceEntity? = null
        var coachGuideInfo: CoachGuideInfo? = null
        var dietInfo: DietInfo? = null
        var suitTip: SuitTips? = null
    }

    class AdjustEntranceEntity{
        private var enable: Boolean = false
        private var type: String? = null
        private var description: String? = null
        private var button: String? = null
        private var tip: TipEntity? = null
        private var subEntrance: MutableList<SubEntranceEntity>? = null

    }

    class SubEntranceEntity{
        private var enable: Boolean = false
        private var description: String? = null
        private var button: String? = null
        private var type: String? = null
    }

    class TipEntity{
        private var title: String? = null
        private var description: String? = null
    }

    class AdditionEntity{
        var title: String? = null
        var description: String? = null
        var picture: String? = null
        var schema: String? = null
    }

    /**
     * Immutable suit metadata: id, startDate, name, cover and suitType are non-null Strings, while
     * version, suitGenerateType, suitTemplateId and suitTemplateName may be null. Several
     * properties are private, so outside code sees only id, startDate, the three counts and
     * suitGenerateType.
     */
    class MetaEntity(
            val id: String,
            val startDate: String,
            val totalDaysCount: Int,
            val completedDays: Int,
            val trainingDaysCount: Int,
            private val name: String,
            private val cover: String,
            private val suitType: String,
            private val version: String?,
            val suitGenerateType: String?,
            private val paidType: Int,
            private val suitTemplateId: String?,
            private val suitTemplateName: String?
    ) : Parcelable {
        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Writes the thirteen values in constructor order, using writeString for the strings and
         * writeInt for the three counts and paidType. createFromParcel reads them back by
         * position, so adding, removing or reordering a write here without the same change there
         * shifts every later value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(id)
                writeString(startDate)
                writeInt(totalDaysCount)
                writeInt(completedDays)
                writeInt(trainingDaysCount)
                writeString(name)
                writeString(cover)
                writeString(suitType)
                writeString(version)
                writeString(suitGenerateType)
                writeInt(paidType)
                writeString(suitTemplateId)
                writeString(suitTemplateName)
            }
        }

        /**
         * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that
         * Android looks up when it rebuilds a MetaEntity from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<MetaEntity> {
            override fun createFromParcel(parcel: Parcel): MetaEntity {
                parcel.run {
                    // Reads the values in the order they were written: id, startDate, three ints,
                    // name, cover, suitType, version, suitGenerateType, paidType, suitTemplateId,
                    // suitTemplateName. The !! on the first five strings matches their non-null
                    // types, so a parcel holding null in any of those positions fails with a
                    // NullPointerException. The four nullable strings pass null through, so a
                    // value written with version = null reads back with version = null.
                    return MetaEntity(readString()!!, readString()!!, readInt(), readInt(), readInt(), readString()!!, readString()!!, readString()!!, readString(), readString(), readInt(), readString(), readString())
                }
            }

            /**
             * Returns an array of the requested size with every slot null, as Parcelable.Creator
             * requires for unparcelling arrays.
             */
            override fun newArray(size: Int): Array<MetaEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TaskEntity {
        var title: String? = null
        var coachGuide: String? = null
        var todoList: MutableList<TodoEntity>? = null
    }

    /**
     * equipments here is a list of plain Strings, unlike the Equipment objects with an id and name
     * in ArrangeEntity. duration is an Int defaulting to 0, and completed and canBeReplaced
     * default to false.
     */
    class TodoEntity {
        var id: String? = null
        var category: String? = null
        var name: String? = null
        var picture: String? = null
        var type: String? = null
        var schema: String? = null
        var previewSchema: String? = null
        var hasPlus: Boolean = false
        var equipments: MutableList<String>? = null
        var duration: Int = 0
        var completed: Boolean = false
        var canBeReplaced = false
    }

    /**
     * Duration and calorie totals are Long while day counts are Int, and all of them start at 0.
     */
    class SuitStatsEntity {
        var totalDuration: Long = 0
        var totalDays: Int = 0
        var totalCalorie: Long = 0
        var completedDays: Int = 0
    }

    /**
     * Implements java.io.Serializable so instances can go through Java object serialization; every
     * field type it holds is itself serializable.
     */
    class PromotionEntity : Serializable {
        var id: Long = 0
        var itemId: String? = null
        var title: String? = null
        var subTitle: String? = null
        var picture: String? = null
        var schema: String? = null
        var text: String? = null
        var subPic: String? = null
        var subText: String? = null
        /**
         * Gson reads and writes this property under the JSON key backRGB rather than coverColor.
         */
        @SerializedName("backRGB")
        var coverColor: String? = null
        var disableClosable: Boolean = false
        var contentTag: String? = null
        /**
         * difficulty, averageDuration and trainingWeeksCount are nullable Ints, so absent values
         * stay null instead of becoming 0.
         */
        var difficulty : Int? = null
        var averageDuration : Int? = null
        var trainingWeeksCount : Int? = null
    }

    /**
     * progress is a nullable Double and rest a nullable Boolean, so null marks an absent value,
     * distinct from 0.0 or false.
     */
    class JoinedItemEntity {
        var schema: String? = null
        var text: String? = null
        var subTitle: String? = null
        var title: String? = null
        var picture: String? = null
        var progress: Double? = null
        var rest: Boolean? = null
    }

    /**
     * hasFitnessTest is a separate Boolean defaulting to false; it is not derived from whether
     * fitnessTestInfo is null, so the two can disagree.
     */
    class RecommendSuit {
        var title: String? = null
        var intro: String? = null
        var fitnessTestInfo: FitnessTestInfo? = null
        var hasFitnessTest: Boolean = false
        var suitStats: SuitStatsEntity? = null
        var introductions: List<SuitRecommendIntroductionItem>? = null
        var button: String? = null
        var buttonSchema: String? = null
        var subTips: String? = null
        var tips: String? = null
    }

    class SuitRecommendIntroductionItem {
        var title: String? = null
        var text: String? = null
        var titleColor: String? = null
        var textColor: String? = null
        var pic: String? = null
        /**
         * transparency is a nullable Float, and no range is enforced here.
         */
        var transparency: Float? = null
        var schema: String? = null
        var type: String? = null
    }

    class FitnessTestInfo{
        var schema: String? = null
        var description: String? = null
        /**
         * This is declared as the concrete ArrayList rather than List, so any assigned value must
         * be an ArrayList.
         */
        var bodyPartScoreStarItemList: ArrayList<BodyPartScore>? = null
    }

    class BodyPartScore{
        var bodyPart: String? = null
        var star:Int = 0
    }

    class ProductCardItemEntity{
        var name: String? = null
        var image: String? = null
        var memberPrice: String? = null
        var schema: String? = null
    }
    class ProductRecommendEntity{
        var title: String? = null
        var primeProductInfos: List<ProductCardItemEntity>? = null
    }

    class CommonInfo{
        var title: String? = null
    }

    class SloganInfo{
        var slogan: String? = null
        var marked: Boolean? = null
    }

    /**
     * Totals here are nullable Ints, whereas SuitStatsEntity keeps totalDuration as a non-null
     * Long.
     */
    class UserStats{
        var title: String? = null
        var totalDays: Int? = null
        var totalDuration: Int? = null
        var schema: String? = null
    }

    class MarkInfo{
        var desc: String? = null
        var mark: String? = null
    }

    /**
     * finishedAll defaults to false. week and today use HookDetailEntity.DayEntity, which is a
     * different class from this file's DayEntity despite the same simple name, so the right one
     * must be referenced.
     */
    class SquadEntity{
        var finishedAll = false
        var squadId: String? = null
        var programmeId: String? = null
        var programmeType: Int? = null
        var name: String? = null
        var tickCount: Int? = null
        var picture: String? = null
        var squadCheer: SquadCheer? = null
        var dynamicItems: MutableList<SquadDynamicItems>? = null
        var week: HookDetailEntity.DayEntity? = null
        var today: HookDetailEntity.DayEntity? = null
        var shareInfo: ShareInfo? = null
        var squadSchema: String? = null
        var themeColor: String? = null
    }

    class SquadCheer{
        var text: String? = null
        var userCheerText: String? = null
        var userCheerType = 0
        var squadUserCheersTodayList: MutableList<CheerUser>? = null
    }

    class CheerUser{
        var userId: String? = null
        var type = 0
        var userPicUrl: String? = null
        var text: String? = null
        var maxCheersCount = 0
    }


    class SquadDynamicItems{
        var title: String? = null
        var avatar: String? = null
        var userId: String? = null
        var userName: String? = null
    }
    /**
     * finishCount and tickCount are Strings while totalCount is a nullable Int, so comparing them
     * needs a conversion.
     */
    class ShareInfo{
        var title: String? = null
        var subTitle: String? = null
        var description: String? = null
        var finishCount: String? = null
        var tickCount: String? = null
        var totalCount: Int? = null
        var buttonTitle: String? = null
        var schema: String? = null
        var buttonSchema: String? = null
    }

    /**
     * Extends BaseModel, so instances can sit in a MutableList<BaseModel> such as
     * SuitInProgressItemEntity.dataList.
     */
    class MemberRecommendItem : BaseModel(){
        var id: String? = null
        var imgUrl: String? = null
        var eventUrl: String? = null
        var resourceName: String? = null
    }

    class NewRecommendSuit : BaseModel(){
        /**
         * The JSON key suitTemplateId fills this property, which is named id.
         */
        @SerializedName("suitTemplateId")
        var id: String? = null
        var name: String? = null
        var schema: String? = null
        var suitGenerateType : String? = null
        var workoutMinutes : Int? = null
        var trainingDaysPerWeek : Int? = null
        var weekPeriod : Int? = null
        var picture :String? = null
        var desc : String? = null
        var hasPlus : Boolean? = null
    }

    class CoachGuideInfo{
        var title :String? = null
        var content : String? = null
        var type :String? = null
    }

    class DietInfo{
        var title :String? = null
        /**
         * targetCalories and intakeCalories are Floats defaulting to 0f, so an unset value reads
         * as zero calories.
         */
        var targetCalories = 0f
        var intakeCalories = 0f
        var date :String? = null
        var dietDetailSchema :String? = null
        var primeSellingSchema :String? = null
    }
}
