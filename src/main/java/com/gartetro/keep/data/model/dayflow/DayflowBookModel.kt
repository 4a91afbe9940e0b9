/*
 * Describes one dayflow book as read from JSON. It holds the book's identity, owner, cover, goal
 * and progress counters, calendar values, timestamps, engagement counts and an update permission
 * level. The companion lists the codes that the state, access and updateOption fields take. equals
 * and hashCode cover the same 22 fields in the same order, so equal books always hash alike, and
 * toString prints all of them.
 */
package com.gartetro.keep.data.model.dayflow

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel

class DayflowBookModel : BaseModel() {
    /**
     * Because the class has a no-argument constructor, Gson keeps these initializers for keys
     * missing from the JSON, so numbers become 0 and references null.
     */
    private val id: String? = null
    private val bookCount: Int = 0
    private val name: String? = null
    /**
     * Holds one of the STATE_ codes in the companion; for example, 15 means normal and -20 means
     * deleted.
     */
    private val state: Int = 0
    private val cover: String? = null
    /**
     * Gson reads either coverRGB or coverColor into this field and writes it as coverRGB; it is a
     * String, like DEFAULT_COVER_COLOR.
     */
    @SerializedName(value = "coverRGB", alternate = ["coverColor"])
    private val coverColor: String? = null
    private val desc: String? = null
    private val userId: String? = null
    // 访问权限，取值见 ACCESS_PRIVATE、ACCESS_PUBLIC
    private val access: Int? = null
    private val goalDays: Int = 0
    private val startTime: Long = 0L
    private val currentDays: Int = 0
    private val currentTimes: Int = 0
    /**
     * JSON object keys are strings, and Gson converts them to Long here; a non-numeric key makes
     * parsing fail.
     */
    private val calendars: Map<Long, Int>? = null
    private val createTime: Long = 0L
    private val updateTime: Long = 0L
    private val closeTime: Long = 0L
    private val likeCount: Int = 0
    private val viewCount: Int = 0
    private val externalShareCount: Int = 0
    private val localCover: String? = null
    // 0 完全禁止，1 支持更新opt，不希望频繁更新，2 支持更新goal，3 全部支持
    private val updateOption: Int = 0

    /**
     * Compares only the fields declared here and never calls super.equals, so anything held in
     * BaseModel does not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DayflowBookModel) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.bookCount != other.bookCount) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.state != other.state) {
            return false
        }
        if (this.cover != other.cover) {
            return false
        }
        if (this.coverColor != other.coverColor) {
            return false
        }
        if (this.desc != other.desc) {
            return false
        }
        if (this.userId != other.userId) {
            return false
        }
        if (this.access != other.access) {
            return false
        }
        if (this.goalDays != other.goalDays) {
            return false
        }
        if (this.startTime != other.startTime) {
            return false
        }
        if (this.currentDays != other.currentDays) {
            return false
        }
        if (this.currentTimes != other.currentTimes) {
            return false
        }
        // Map equality is by content, so two calendars with the same key-value pairs match
        // whatever their insertion order.
        if (this.calendars != other.calendars) {
            return false
        }
        if (this.createTime != other.createTime) {
            return false
        }
        if (this.updateTime != other.updateTime) {
            return false
        }
        if (this.closeTime != other.closeTime) {
            return false
        }
        if (this.likeCount != other.likeCount) {
            return false
        }
        if (this.viewCount != other.viewCount) {
            return false
        }
        if (this.externalShareCount != other.externalShareCount) {
            return false
        }
        if (this.localCover != other.localCover) {
            return false
        }
        return this.updateOption == other.updateOption
    }

    /**
     * Folds each field into result with the factor 31, in the same order as equals. Null
     * references add 0 and Int fields add their own value, so a book with every field at its
     * default hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = result * 31 + bookCount
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + state
        result = result * 31 + (cover?.hashCode() ?: 0)
        result = result * 31 + (coverColor?.hashCode() ?: 0)
        result = result * 31 + (desc?.hashCode() ?: 0)
        result = result * 31 + (userId?.hashCode() ?: 0)
        result = result * 31 + (access?.hashCode() ?: 0)
        result = result * 31 + goalDays
        result = result * 31 + startTime.hashCode()
        result = result * 31 + currentDays
        result = result * 31 + currentTimes
        result = result * 31 + (calendars?.hashCode() ?: 0)
        result = result * 31 + createTime.hashCode()
        result = result * 31 + updateTime.hashCode()
        result = result * 31 + closeTime.hashCode()
        result = result * 31 + likeCount
        result = result * 31 + viewCount
        result = result * 31 + externalShareCount
        result = result * 31 + (localCover?.hashCode() ?: 0)
        result = result * 31 + updateOption
        return result
    }

    override fun toString(): String {
        return "DayflowBookModel(id=$id, bookCount=$bookCount, name=$name, state=$state, cover=$cover, coverColor=$coverColor, desc=$desc, userId=$userId, access=$access, goalDays=$goalDays, startTime=$startTime, currentDays=$currentDays, currentTimes=$currentTimes, calendars=$calendars, createTime=$createTime, updateTime=$updateTime, closeTime=$closeTime, likeCount=$likeCount, viewCount=$viewCount, externalShareCount=$externalShareCount, localCover=$localCover, updateOption=$updateOption)"
    }

    /**
     * The updateOption codes rise from 0, which allows no updates, to 3, which allows all of them;
     * 1 and 2 each allow one kind. The access codes are 20 for private and 40 for public.
     */
    companion object {
        // 完全禁止
        const val UPDATE_OPTION_LOCK = 0

        // 支持更新opt，不希望频繁更新
        const val UPDATE_OPTION_FLAG = 1

        // 支持更新goal
        const val UPDATE_OPTION_GOAL = 2

        // 全部支持
        const val UPDATE_OPTION_ALL = 3

        //        默认封面色值
        const val DEFAULT_COVER_COLOR = "0x222222"

        //        私有，只有自己可见
        const val ACCESS_PRIVATE = 20

        //        公有
        const val ACCESS_PUBLIC = 40

        /**
         * Deleted and ended states are all negative, while pending, abnormal and normal states are
         * all positive, so the sign alone separates them. The values are not consecutive.
         */
        const val STATE_DELETE = -20
        const val STATE_TERMINATED   // 结束
                = -10
        const val STATE_FINISHED  // 结束，自然终止

                = -5
        const val STATE_PENDING // 等待启动

                = 10
        const val STATE_NORMAL // 正常
                = 15
        const val STATE_ABNORMAL// 异常
                = 5
        /**
         * Goal-day sentinel kept distinct from INFINITE_SET_GOAL_DAY, so a check against one value
         * never matches the other.
         */
        const val INFINITE_GOAL_DAY= 99999
        const val INFINITE_SET_GOAL_DAY= 999999
    }
}
