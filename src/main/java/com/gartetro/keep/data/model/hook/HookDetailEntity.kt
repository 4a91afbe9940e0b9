/*
 * Models the hook detail payload. A programme is split into stages of days, or into weeks, and
 * each day or week lists tasks with rewards and finished flags. The payload also carries a ranking
 * with a separate me entry, barrages and a timeline block. DayEntity serves both stages.days and
 * weeks, and its index accepts the JSON key index, dayIndex or weekIndex, so {"weekIndex":3} sets
 * index to 3. Omitted fields keep their defaults of null, false or zero.
 */
package com.gartetro.keep.data.model.hook

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.settings.UserEntity
import com.gartetro.keep.data.model.timeline.postentry.PostEntry

class HookDetailEntity {
    class RewardEntity {
        var icon: String? = null
        var title: String? = null
    }

    class TaskEntity {
        /**
         * 任务id
         */
        var taskId: String? = null

        /**
         * 任务名称
         */
        var title: String? = null

        /**
         * 任务类型
         */
        var type: String? = null

        /**
         * 奖励
         */
        var reward: RewardEntity? = null

        /**
         * 跳链
         */
        var schema: String? = null

        /**
         * 任务是否完成
         */
        var finished = false
    }

    class WeekTaskEntity {
        var task: TaskEntity? = null

        /**
         * 当前周任务数
         */
        var totalCount = 0

        /**
         * 完成奖励数
         */
        var finishCount = 0
    }

    class DayEntity {
        /**
         * 是否已经完成
         */
        var finished = false

        /**
         * 第几天或者第几周
         */
        @SerializedName(value = "index", alternate = ["dayIndex", "weekIndex"])
        var index = 0

        var title: String? = null
        var introduction: String? = null
        var id: String? = null
        var tasks: List<TaskEntity>? = null
        /**
         * Weekly entries use taskList instead of tasks; each WeekTaskEntity wraps one task with
         * its totalCount and finishCount.
         */
        var taskList: List<WeekTaskEntity>? = null
    }

    class StageEntity {
        var title: String? = null
        var introduction: String? = null
        var days: List<DayEntity>? = null
    }

    class RankItemEntity {
        var ranking = 0
        var count = 0
        var user: UserEntity? = null
    }

    class RankEntity {
        var title: String? = null
        var ranking: List<RankItemEntity>? = null
        var me: RankItemEntity? = null
        var more: String? = null
    }

    class BarrageEntity {
        var userId: String? = null

        var userName: String? = null

        var avatar: String? = null

        var title: String? = null
    }

    class TimelineEntryEntity {
        var title: String? = null
        /**
         * The element type is nullable, so callers must skip null entries as well as a null list.
         */
        var entries: List<PostEntry?>? = null
        var more: String? = null
    }

    var id: String? = null
    var programmeType: Int? = null
    var showBarrage: Boolean? = null
    var barrages: List<BarrageEntity>? = null
    var rank: RankEntity? = null
    var currentIndex = 0
    var programmeId: String? = null
    var progressTitle: String? = null
    var name: String? = null
    var themeColor: String? = null
    var picture: String? = null
    var introduction: String? = null
    var stages: List<StageEntity>? = null
    var weeks: List<DayEntity>? = null
    var timelineEntry: TimelineEntryEntity? = null


}
