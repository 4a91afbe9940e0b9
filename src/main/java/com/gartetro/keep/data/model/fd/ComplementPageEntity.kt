/*
 * Models a page response as plain data. ComplementPageEntity holds one ComplementPageData, whose
 * cards list stores each card as a modelType string plus raw JSON in a Gson JsonElement. The
 * companion's MODELS map pairs those modelType strings with the nested BaseDataModel subclasses,
 * so a card's JSON can be matched to a concrete card class. Each class that overrides equals
 * compares its own declared fields one by one, and its hashCode combines the same fields with a
 * multiplier of 31, so objects that are equal also hash equally. ComplementCardData writes its own
 * Java serialization form, saving the JsonElement as JSON text and parsing it back when read.
 */
package com.gartetro.keep.data.model.fd

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.common.CommonResponse
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Equality and hashing rest only on the data field. Anything inherited from CommonResponse takes
 * no part in equals, hashCode or toString.
 */
class ComplementPageEntity : CommonResponse() {

    companion object {
        /**
         * The string values of these constants are the keys used in MODELS. They are the strings a
         * card's modelType is compared against, so changing a value changes which card class that
         * type resolves to.
         */
        private const val RT_SHARE_MODEL = "share_model"
        private const val TEXT_MODEL = "text_model"
        private const val BUTTON_MODEL = "buttons_model"
        private const val COURSE_LIST_MODEL = "course_list_model"
        private const val RECOMMEND_MODEL = "recommend_model"
        private const val RESOURCE_MODEL = "resource_model"
        private const val ENTRY_SHARE_MODEL = "entry_share_model"
        private const val RECORD_MODEL = "record_model"
        private const val MO_MODEL = "commodity_model"
        private const val PAY_COURSE_MODEL = "pay_course_model"
        private const val IMAGE_MODEL = "image_model"
        private const val COMMODITY_PRICE_MODEL = "commodity_price_model"
        /**
         * Unlike the other keys, this value has no "_model" suffix, and it maps to
         * PushReminderData.
         */
        private const val PUSH_MODEL = "push"
        /**
         * This is the only public key, and MODELS has no entry for it.
         */
        const val IMAGE_TAG_MODEL = "image_tag_model"

        /**
         * Holds one class per key, and every value is a BaseDataModel subclass. Looking up a
         * modelType that is not a key gives null from the map. For example, "buttons_model"
         * resolves to ButtonsModel and "push" resolves to PushReminderData.
         */
        private val MODELS: Map<String, Class<out BaseDataModel>> = mapOf(
                RT_SHARE_MODEL to TrainingShareModel::class.java,
                TEXT_MODEL to RtSuggestionModel::class.java,
                BUTTON_MODEL to ButtonsModel::class.java,
                COURSE_LIST_MODEL to CourseListModel::class.java,
                RECOMMEND_MODEL to RecommendClassModel::class.java,
                RESOURCE_MODEL to ResourceModel::class.java,
                ENTRY_SHARE_MODEL to EntryShareModel::class.java,
                RECORD_MODEL to RecordModel::class.java,
                MO_MODEL to MoModel::class.java,
                PAY_COURSE_MODEL to PayCourseModel::class.java,
                IMAGE_MODEL to ImageModel::class.java,
                COMMODITY_PRICE_MODEL to CommodityPriceModel::class.java,
                PUSH_MODEL to PushReminderData::class.java
        )
    }

    /**
     * Stays null until something assigns it. A null value makes hashCode return 0, and two
     * entities with null data compare as equal.
     */
    private var data: ComplementPageData? = null

    /**
     * First checks identity, then type, then compares data using Kotlin's null-safe !=. That
     * operator calls ComplementPageData.equals whenever data is not null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComplementPageEntity) return false

        // The is-check just above already proves other is a non-null ComplementPageEntity, so the
        // !! on the next line cannot throw.
        val that = other as ComplementPageEntity?

        if (data != that!!.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    /**
     * Only data is printed, so the output nests ComplementPageData.toString, which in turn prints
     * each card.
     */
    override fun toString(): String {
        return "ComplementPageEntity(" +
                "data=$data" +
                ")"
    }

    /**
     * Every subclass below calls this constructor with no arguments, so title, type, contentId and
     * coverUrl all start as null. No subclass equals or hashCode reads these four values, so two
     * models that differ only in them still compare equal.
     */
    open class BaseDataModel(
            private val title: String? = null,
            private val type: String? = null,
            private val contentId: String? = null,
            private val coverUrl: String? = null
    ) : BaseModel(), Serializable

    /**
     * A card for the share_model key, made of a web URL plus a nested ShareConfig.
     */
    class TrainingShareModel : BaseDataModel() {

        private var webUrl: String? = null

        /**
         * Compared through ShareConfig.equals, which looks at both of its text fields.
         */
        private var shareConfig: ComplementPageEntity.ShareConfig? = null

        /**
         * Uses the same identity, type and field-by-field pattern as the other models. Only webUrl
         * and shareConfig are compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrainingShareModel) return false

            val that = other as TrainingShareModel?

            if (webUrl != that!!.webUrl) return false
            if (shareConfig != that.shareConfig) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field adds 0. For example, if webUrl is null and shareConfig hashes to 5, the
            // result is 31 * 0 + 5 = 5.
            var result = if (webUrl != null) webUrl!!.hashCode() else 0
            result = 31 * result + if (shareConfig != null) shareConfig!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "TrainingShareModel(" +
                    "webUrl=$webUrl, " +
                    "shareConfig=$shareConfig" +
                    ")"
        }
    }

    /**
     * Matched to the text_model key. It carries suggestion text, a link label with its schema, and
     * optional next-sport timing.
     */
    class RtSuggestionModel : BaseDataModel() {

        private var contentText: String? = null

        private var linkText: String? = null

        private var schema: String? = null

        /**
         * NextSportData does not override equals or hashCode, so this field compares and hashes by
         * object identity. Two separately parsed but identical NextSportData values therefore make
         * the models unequal.
         */
        private var nextSportData: NextSportData? = null

        /**
         * Defaults to false, so a source that leaves it out produces a shown remind button.
         */
        private var hideRemindBtn: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RtSuggestionModel) return false

            val that = other as RtSuggestionModel?

            if (contentText != that!!.contentText) return false
            if (linkText != that.linkText) return false
            if (schema != that.schema) return false
            if (nextSportData != that.nextSportData) return false
            // Checked last. It returns false on a mismatch, otherwise true.
            return if (hideRemindBtn != that.hideRemindBtn) false else true

        }

        override fun hashCode(): Int {
            var result = if (contentText != null) contentText!!.hashCode() else 0
            result = 31 * result + if (linkText != null) linkText!!.hashCode() else 0
            result = 31 * result + if (schema != null) schema!!.hashCode() else 0
            result = 31 * result + if (nextSportData != null) nextSportData!!.hashCode() else 0
            // A Boolean adds 1 when true and 0 when false before the next multiply by 31.
            result = 31 * result + if (hideRemindBtn) 1 else 0
            return result
        }

        override fun toString(): String {
            return "RtSuggestionModel(" +
                    "contentText=$contentText, " +
                    "linkText=$linkText, " +
                    "schema=$schema, " +
                    "nextSportData=$nextSportData, " +
                    "hideRemindBtn=$hideRemindBtn" +
                    ")"
        }

    }

    /**
     * Plain holder with default values of null, 0 and 0. Because it has no equals override, any
     * two instances are equal only if they are the same object.
     */
    class NextSportData : Serializable {
        private var nextSportTime: String? = null

        private var nextRemindDay: Int = 0

        private var pushTime: Long = 0
    }

    /**
     * Carries two label and schema pairs; for example, button1 goes with schema1.
     */
    class ButtonsModel : BaseDataModel() {

        private var button1: String? = null

        private var schema1: String? = null

        private var button2: String? = null

        private var schema2: String? = null

        /**
         * Compares all four strings in declaration order, and each null matches only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonsModel) return false

            val that = other as ButtonsModel?

            if (button1 != that!!.button1) return false
            if (schema1 != that.schema1) return false
            if (button2 != that.button2) return false
            if (schema2 != that.schema2) return false
            return true
        }

        override fun hashCode(): Int {
            var result = if (button1 != null) button1!!.hashCode() else 0
            result = 31 * result + if (schema1 != null) schema1!!.hashCode() else 0
            result = 31 * result + if (button2 != null) button2!!.hashCode() else 0
            result = 31 * result + if (schema2 != null) schema2!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ButtonsModel(" +
                    "button1=$button1, " +
                    "schema1=$schema1, " +
                    "button2=$button2, " +
                    "schema2=$schema2" +
                    ")"
        }
    }

    /**
     * Matched to course_list_model. It holds summary numbers, an action button and the list of
     * course cards.
     */
    class CourseListModel : BaseDataModel() {

        /**
         * 包含课程数量
         */
        private var fragmentCount: Int = 0

        /**
         * 总时长
         */
        private var totalTime: Int = 0

        private var schema: String? = null

        private var totalTimeDesc: String? = null

        private var buttonText: String? = null

        /**
         * Null and an empty list are different values for equals: null != emptyList() is true.
         */
        private var fragments: List<CourseCardModel>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CourseListModel) return false

            val that = other as CourseListModel?

            if (fragmentCount != that!!.fragmentCount) return false
            if (totalTime != that.totalTime) return false
            if (schema != that.schema) return false
            if (totalTimeDesc != that.totalTimeDesc) return false
            if (buttonText != that.buttonText) return false
            // List equality is element by element and depends on order, using
            // CourseCardModel.equals, so the same cards in a different order make the models
            // unequal.
            if (fragments != that.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            // Begins with the raw count instead of a hash. For example, with fragmentCount 3,
            // totalTime 600 and the rest null, the steps give 693, then 21483, 665973, 20645163
            // and finally 640000053.
            var result = fragmentCount
            result = 31 * result + totalTime
            result = 31 * result + if (schema != null) schema!!.hashCode() else 0
            result = 31 * result + if (totalTimeDesc != null) totalTimeDesc!!.hashCode() else 0
            result = 31 * result + if (buttonText != null) buttonText!!.hashCode() else 0
            result = 31 * result + if (fragments != null) fragments!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "CourseListModel(" +
                    "fragmentCount=$fragmentCount, " +
                    "totalTime=$totalTime, " +
                    "schema=$schema, " +
                    "totalTimeDesc=$totalTimeDesc, " +
                    "buttonText=$buttonText, " +
                    "fragments=$fragments" +
                    ")"
        }

        /**
         * A single entry of CourseListModel.fragments. Its equality uses name, imageUrl and times
         * only.
         */
        class CourseCardModel : BaseDataModel() {
            private var name: String? = null

            private var imageUrl: String? = null

            private var times: String? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CourseCardModel) return false

                val that = other as CourseCardModel?

                if (name != that!!.name) return false
                if (imageUrl != that.imageUrl) return false
                if (times != that.times) return false

                return true
            }

            override fun hashCode(): Int {
                var result = if (name != null) name!!.hashCode() else 0
                result = 31 * result + if (imageUrl != null) imageUrl!!.hashCode() else 0
                result = 31 * result + if (times != null) times!!.hashCode() else 0
                return result
            }

            override fun toString(): String {
                return "CourseCardModel(" +
                        "name=$name, " +
                        "imageUrl=$imageUrl, " +
                        "times=$times" +
                        ")"
            }
        }
    }

    /**
     * Matched to recommend_model. It has the most fields of any card, and its equals and hashCode
     * both cover all seventeen of them.
     */
    class RecommendClassModel : BaseDataModel() {

        private var courseName: String? = null

        private var joinCount: String? = null

        private var difficulty: String? = null
        private var diffDesc: String? = null
        private var totalTime: String? = null
        private var timeDesc: String? = null
        private var schema: String? = null
        private var buttonDesc: String? = null
        private var recommendReason: String? = null

        /**
         * 完成次数
         */
        private var finishedCount: Int = 0

        /**
         * 价格
         */
        private var price: Int = 0

        /**
         * Compared as an ordered list of strings, so a different order of the same IDs counts as a
         * difference.
         */
        private var workoutIds: List<String>? = null

        private var planInfoVideo: Boolean = false

        private var authorId: String? = null

        private var category: String? = null

        private var paidType: String? = null

        /**
         * A plain Int, so it defaults to 0 when never set, and it feeds straight into the hash as
         * the last term.
         */
        private var index: Int = 0

        /**
         * Stops at the first field that differs. The order of the checks affects only speed, not
         * the result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendClassModel) return false

            val that = other as RecommendClassModel?

            if (courseName != that!!.courseName) return false
            if (joinCount != that.joinCount) return false
            if (difficulty != that.difficulty) return false
            if (diffDesc != that.diffDesc) return false
            if (totalTime != that.totalTime) return false
            if (timeDesc != that.timeDesc) return false
            if (schema != that.schema) return false
            if (buttonDesc != that.buttonDesc) return false
            if (recommendReason != that.recommendReason) return false
            if (finishedCount != that.finishedCount) return false
            if (price != that.price) return false
            if (workoutIds != that.workoutIds) return false
            if (planInfoVideo != that.planInfoVideo) return false
            if (authorId != that.authorId) return false
            if (category != that.category) return false
            if (paidType != that.paidType) return false
            return if (index != that.index) false else true
        }

        /**
         * With seventeen terms the value passes Int range for most inputs, and Kotlin Int
         * arithmetic wraps around without error, so negative hash values are normal here.
         */
        override fun hashCode(): Int {
            var result = if (courseName != null) courseName!!.hashCode() else 0
            result = 31 * result + if (joinCount != null) joinCount!!.hashCode() else 0
            result = 31 * result + if (difficulty != null) difficulty!!.hashCode() else 0
            result = 31 * result + if (diffDesc != null) diffDesc!!.hashCode() else 0
            result = 31 * result + if (totalTime != null) totalTime!!.hashCode() else 0
            result = 31 * result + if (timeDesc != null) timeDesc!!.hashCode() else 0
            result = 31 * result + if (schema != null) schema!!.hashCode() else 0
            result = 31 * result + if (buttonDesc != null) buttonDesc!!.hashCode() else 0
            result = 31 * result + if (recommendReason != null) recommendReason!!.hashCode() else 0
            result = 31 * result + finishedCount
            result = 31 * result + price
            result = 31 * result + if (workoutIds != null) workoutIds!!.hashCode() else 0
            result = 31 * result + if (planInfoVideo) 1 else 0
            result = 31 * result + if (authorId != null) authorId!!.hashCode() else 0
            result = 31 * result + if (category != null) category!!.hashCode() else 0
            result = 31 * result + if (paidType != null) paidType!!.hashCode() else 0
            result = 31 * result + index
            return result
        }

        override fun toString(): String {
            return "RecommendClassModel(" +
                    "courseName=$courseName, " +
                    "joinCount=$joinCount, " +
                    "difficulty=$difficulty, " +
                    "diffDesc=$diffDesc, " +
                    "totalTime=$totalTime, " +
                    "timeDesc=$timeDesc, " +
                    "schema=$schema, " +
                    "buttonDesc=$buttonDesc, " +
                    "recommendReason=$recommendReason, " +
                    "finishedCount=$finishedCount, " +
                    "price=$price, " +
                    "workoutIds=$workoutIds, " +
                    "planInfoVideo=$planInfoVideo, " +
                    "authorId=$authorId, " +
                    "category=$category, " +
                    "paidType=$paidType, " +
                    "index=$index" +
                    ")"
        }
    }

    /**
     * Matched to resource_model: a subtitle plus a target schema.
     */
    class ResourceModel : BaseDataModel() {
        private var subtitle: String? = null
        private var schema: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResourceModel) return false

            val that = other as ResourceModel?

            if (subtitle != that!!.subtitle) return false
            if (schema != that.schema) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (subtitle != null) subtitle!!.hashCode() else 0
            result = 31 * result + if (schema != null) schema!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ResourceModel(" +
                    "subtitle=$subtitle, " +
                    "schema=$schema" +
                    ")"
        }
    }

    /**
     * Matched to entry_share_model. It pairs an entry bean with a ShareConfig and a title.
     */
    class EntryShareModel : BaseDataModel() {

        /**
         * Compared and hashed through EntryShareDataBean's own equals and hashCode.
         */
        private var entryBean: EntryShareDataBean? = null

        private var shareConfig: ShareConfig? = null

        private var shareTitle: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EntryShareModel) return false

            val that = other as EntryShareModel?

            if (entryBean != that!!.entryBean) return false
            if (shareConfig != that.shareConfig) return false
            if (shareTitle != that.shareTitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (entryBean != null) entryBean!!.hashCode() else 0
            result = 31 * result + if (shareConfig != null) shareConfig!!.hashCode() else 0
            result = 31 * result + if (shareTitle != null) shareTitle!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "EntryShareModel(" +
                    "entryBean=$entryBean, " +
                    "shareConfig=$shareConfig, " +
                    "shareTitle=$shareTitle" +
                    ")"
        }
    }

    /**
     * Matched to record_model. It holds a button, its schema and a list of VLogItem records.
     */
    class RecordModel : BaseDataModel() {

        private var button: String? = null
        private var schema: String? = null
        private var records: List<VLogItem>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecordModel) return false

            val that = other as RecordModel?

            if (button != that!!.button) return false
            if (schema != that.schema) return false
            if (records != that.records) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (button != null) button!!.hashCode() else 0
            result = 31 * result + if (schema != null) schema!!.hashCode() else 0
            result = 31 * result + if (records != null) records!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "RecordModel(" +
                    "button=$button, " +
                    "schema=$schema, " +
                    "records=$records" +
                    ")"
        }

        /**
         * Extends BaseModel directly instead of BaseDataModel, so it has none of the title, type,
         * contentId or coverUrl fields.
         */
        class VLogItem : BaseModel(), Serializable {
            /**
             * A boxed Long?, so != compares values rather than references, and a null timestamp
             * adds 0 to the hash.
             */
            private var created: Long? = null
            private var text: String? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is VLogItem) return false

                val that = other as VLogItem?

                if (created != that!!.created) return false
                if (text != that.text) return false

                return true
            }

            override fun hashCode(): Int {
                var result = if (created != null) created!!.hashCode() else 0
                result = 31 * result + if (text != null) text!!.hashCode() else 0
                return result
            }

            override fun toString(): String {
                return "VLogItem(" +
                        "created=$created, " +
                        "text=$text" +
                        ")"
            }
        }

    }

    /**
     * Matched to the commodity_model key through MO_MODEL.
     */
    class MoModel : BaseDataModel() {

        private var schema: String? = null
        private var subtitle: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoModel) return false

            // The is-check above guarantees this is non-null, so the !! that follows never fails.
            val moModel = other as MoModel?

            if (schema != moModel!!.schema) return false
            return if (subtitle != moModel.subtitle) false else true

        }

        override fun hashCode(): Int {
            var result = if (schema != null) schema!!.hashCode() else 0
            result = 31 * result + if (subtitle != null) subtitle!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "MoModel(" +
                    "schema=$schema, " +
                    "subtitle=$subtitle" +
                    ")"
        }
    }

    /**
     * Matched to pay_course_model: an icon, text, a button label and its schema.
     */
    class PayCourseModel : BaseDataModel() {

        private var iconUrl: String? = null
        private var contentText: String? = null
        private var buttonText: String? = null
        private var schema: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PayCourseModel) return false

            val that = other as PayCourseModel?

            if (iconUrl != that!!.iconUrl) return false
            if (contentText != that.contentText) return false
            if (buttonText != that.buttonText) return false
            if (schema != that.schema) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (iconUrl != null) iconUrl!!.hashCode() else 0
            result = 31 * result + if (contentText != null) contentText!!.hashCode() else 0
            result = 31 * result + if (buttonText != null) buttonText!!.hashCode() else 0
            result = 31 * result + if (schema != null) schema!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "PayCourseModel(" +
                    "iconUrl=$iconUrl, " +
                    "contentText=$contentText, " +
                    "buttonText=$buttonText, " +
                    "schema=$schema" +
                    ")"
        }

    }

    /**
     * Matched to image_model. Its only field of its own is schema.
     */
    class ImageModel : BaseDataModel() {

        private var schema: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageModel) return false

            val that = other as ImageModel?

            if (schema != that!!.schema) return false

            return true
        }

        override fun hashCode(): Int {
            // With a single field the hash is just the schema string's hash, or 0 when schema is
            // null.
            return if (schema != null) schema!!.hashCode() else 0
        }

        override fun toString(): String {
            return "ImageModel(" +
                    "schema=$schema" +
                    ")"
        }

    }

    /**
     * Matched to commodity_price_model. Its coverStyle string is meant to be compared against the
     * two constants below.
     */
    class CommodityPriceModel : BaseDataModel() {

        companion object {
            /**
             * Both are plain strings. coverStyle is never checked against them when it is
             * assigned, so it may hold any other value, including null.
             */
            const val COVER_STYLE_NORMAL = "normal"
            const val COVER_STYLE_LONG = "long"
        }

        // 名称
        private var objectTitle: String? = null
        // 价格
        private var price: String? = null
        // 跳转schema
        private var schema: String? = null
        // 简介
        private var description: String? = null
        // 封面展示类型
        private var coverStyle: String? = null

        /**
         * Compares all five strings, including coverStyle, as plain text.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommodityPriceModel) return false

            val that = other as CommodityPriceModel?

            if (objectTitle != that!!.objectTitle) return false
            if (price != that.price) return false
            if (schema != that.schema) return false
            if (description != that.description) return false
            if (coverStyle != that.coverStyle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (objectTitle != null) objectTitle!!.hashCode() else 0
            result = 31 * result + if (price != null) price!!.hashCode() else 0
            result = 31 * result + if (schema != null) schema!!.hashCode() else 0
            result = 31 * result + if (description != null) description!!.hashCode() else 0
            result = 31 * result + if (coverStyle != null) coverStyle!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "CommodityPriceModel(" +
                    "objectTitle=$objectTitle, " +
                    "price=$price, " +
                    "schema=$schema, " +
                    "description=$description, " +
                    "coverStyle=$coverStyle" +
                    ")"
        }

    }

    /**
     * Matched to the push key. It declares no equals or hashCode of its own, so equality comes
     * from whatever BaseModel provides.
     */
    class PushReminderData : BaseDataModel() {

        private var notOpenImageUrl: String? = null

        private var openedImageUrl: String? = null
    }

    /**
     * Shared by TrainingShareModel and EntryShareModel. When Gson maps this class, field names act
     * as JSON keys unless SerializedName overrides them.
     */
    class ShareConfig : Serializable {

        private var contentText: String? = null

        /**
         * Makes Gson read and write this field under the JSON key qrcodeText instead of the field
         * name qrCodeText.
         */
        @SerializedName(value = "qrcodeText")
        private var qrCodeText: String? = null


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShareConfig) return false

            val that = other as ShareConfig?

            if (contentText != that!!.contentText) return false
            return if (qrCodeText != that.qrCodeText) false else true

        }

        override fun hashCode(): Int {
            var result = if (contentText != null) contentText!!.hashCode() else 0
            result = 31 * result + if (qrCodeText != null) qrCodeText!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ShareConfig(" +
                    "contentText=$contentText, " +
                    "qrCodeText=$qrCodeText" +
                    ")"
        }
    }

    /**
     * The payload held by ComplementPageEntity: page text, the source and course identifiers, and
     * the ordered list of cards.
     */
    class ComplementPageData : Serializable {
        private var titleContent: String? = null
        private var content: String? = null
        private var sourceType: String? = null
        private var courseId: String? = null
        /**
         * Each element keeps its card JSON raw, so this list equality depends on
         * ComplementCardData comparing both the modelType and the JsonElement.
         */
        private var cards: List<ComplementCardData>? = null
        private var logId: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComplementPageData) return false

            val that = other as ComplementPageData?

            if (titleContent != that!!.titleContent) return false
            if (content != that.content) return false
            if (sourceType != that.sourceType) return false
            if (courseId != that.courseId) return false
            if (cards != that.cards) return false
            return if (logId != that.logId) false else true
        }

        override fun hashCode(): Int {
            var result = if (titleContent != null) titleContent!!.hashCode() else 0
            result = 31 * result + if (content != null) content!!.hashCode() else 0
            result = 31 * result + if (sourceType != null) sourceType!!.hashCode() else 0
            result = 31 * result + if (courseId != null) courseId!!.hashCode() else 0
            result = 31 * result + if (cards != null) cards!!.hashCode() else 0
            result = 31 * result + if (logId != null) logId!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ComplementPageData(" +
                    "titleContent=$titleContent, " +
                    "content=$content, " +
                    "sourceType=$sourceType, " +
                    "courseId=$courseId, " +
                    "cards=$cards, " +
                    "logId=$logId" +
                    ")"
        }
    }

    /**
     * A card whose body is still raw JSON, tagged with the modelType string that MODELS uses as
     * its lookup key.
     */
    class ComplementCardData : Serializable {
        private var modelType: String? = null
        /**
         * Gson's JsonElement does not implement Serializable, so this field goes through the
         * writeObject and readObject methods below.
         */
        private var dataBean: JsonElement? = null


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComplementCardData) return false

            val that = other as ComplementCardData?

            if (modelType != that!!.modelType) return false
            // JsonElement equality in Gson is structural, so two separately parsed copies of the
            // same JSON compare equal.
            if (dataBean != that.dataBean) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (modelType != null) modelType!!.hashCode() else 0
            result = 31 * result + if (dataBean != null) dataBean!!.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ComplementCardData(" +
                    "modelType=$modelType, " +
                    "dataBean=$dataBean" +
                    ")"
        }

        /**
         * Java serialization calls a private writeObject with this exact signature. Because it
         * never calls defaultWriteObject, the stream holds exactly two objects, modelType and then
         * the JSON text.
         */
        private fun writeObject(out: ObjectOutputStream) {
            out.writeObject(modelType)
            // A null dataBean is written as a null object, and readObject turns that back into
            // null.
            out.writeObject(dataBean?.toString())
        }

        /**
         * Must read the values in the same order writeObject wrote them: modelType first, then the
         * JSON string. For example, a stored string such as {"schema":"a"} is parsed back into an
         * equivalent JsonObject.
         */
        private fun readObject(input: ObjectInputStream) {
            // The cast to String? accepts a null that was written for a missing modelType.
            modelType = input.readObject() as String?
            dataBean = (input.readObject() as String?)?.let { JsonParser().parse(it) }
        }

    }
}
