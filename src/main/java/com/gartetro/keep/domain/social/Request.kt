/*
 * Collects the parameters of a post being composed, such as type, text, media paths and upload
 * results, and training and group context, and persists itself. Many property setters, and
 * addImage, call save(), which stores the whole object in CacheStore under CACHE_NAME. Properties
 * without a custom setter change only memory until a later save. The is... helpers derive the
 * post's category from type, scene and the vlog fields. Both the class and Squad are Serializable
 * with a fixed serialVersionUID.
 */
package com.gartetro.keep.domain.social

import com.gartetro.keep.data.model.alphabet.AlphabetTermInfo
import com.gartetro.keep.data.model.share.ShareCardData
import com.gartetro.keep.data.model.social.EditToolFunctionUsage
import com.gartetro.keep.data.model.video.VideoSourceSet
import com.gartetro.keep.data.utils.NoProguard

import java.io.Serializable

import shared.core.base.data.cache.store.CacheStore

class Request : Serializable, NoProguard {

    /**
     * Property initializers assign backing fields directly, so building a Request does not call
     * save(); only later assignments through these setters persist.
     */
    var type: EntryPostType = EntryPostType.DIRECT
        set(value) {
            field = value
            save()
        }
    var gymId: String? = null
    var text: String? = null
        set(value) {
            field = value
            save()
        }
    var hashtagEntityType: String? = null
    var hashtagEntityId: String? = null

    var source: String = "phone"// 从哪个入口发送
    var checkImgContent: String? = null
    var duration = 0f
    var recordDistance = 0f

    var calorie = 0L
    var trainingStartTime = 0L
    var stars = 0
        set(value) {
            field = value
            save()
        }
    var trainingLogId: String? = null
        set(value) {
            field = value
            save()
        }
    var isVideoExercise: Boolean = false
        set(value) {
            field = value
            save()
        }
    var isPrivate = false
    var isFromLocalData = false // 通过现有数据转换的post 参数
    var isDisablePostShare = false // 是否设置：记录不分享到圈子

    var suitId: String? = null
    var suitDayIndex = 0  // 计划中的哪天

    var scriptId: String? = null
    var themeId: String? = null
    /**
     * Private and reachable only through getVideoAccessoryId and setVideoAccessoryId, neither of
     * which saves.
     */
    private var videoAccessoryId: String? = null
    var draftBoxId: Long? = null
        set(value) {
            field = value
            save()
        }
    @Transient
    var checkParam: Map<String, Any>? = null
    val functionUsage: EditToolFunctionUsage = EditToolFunctionUsage()

    var videoUri: String? = null // 如果是视频，视频的本地路径.
        set(value) {
            field = value
            save()
        }
    var videoUploadUrl: String? = null
        set(value) {
            field = value
            save()
        }
    var imageMd5: String? = null
        set(value) {
            field = value
            save()
        }
    var imageList: MutableList<String> = arrayListOf() // 如果多图, 图片的本地路径
        set(value) {
            field = value
            save()
        }
    var imageUploadMap: Map<String, String>? = null
        set(value) {
            field = value
            save()
        }
    var mediaType: Int = Request.MEDIA_TYPE_OTHERS // 发帖形式（图片、视频、其他）
        set(value) {
            field = value
            save()
        }
    var videoCoverPath: String? = null // 视频封面的本地路径
        set(value) {
            field = value
            save()
        }
    var videoCoverSource: String = "auto" // 封面来源，默认是 auto
    var videoSourceType: String? = null
    var termInfo: AlphabetTermInfo? = null
    var scene: String = "direct_post"
    var vLogVideoSourceSet: VideoSourceSet? = null
        set(value) {
            field = value
            save()
        }
    var vLogDefaultCover: String? = null
    var isScreenRecording = false
    var isRecordIntervalRun = false
    // 是否需要shareCard分享
    var shareCardData: ShareCardData? = null
    /**
     * 普通话题
     */
    var hashTag: String? = null
        set(value) {
            // changed is false only when both the old and new values are null or empty, so
            // clearing an already empty hashtag skips save; any other assignment saves, even an
            // unchanged one such as "run" to "run".
            val changed = !(field.isNullOrEmpty() && value.isNullOrEmpty())
            // Empty strings are stored as null, so a caller passing "" reads back null.
            field = if (value.isNullOrEmpty()) null else value
            if (changed) {
                save()
            }
        }
    var editTypes: List<String>? = null
    var productId: String? = null
    var localSchema: String? = null

    var isFromLog = false

    // 草稿箱
    var isFromDraft: Boolean = false

    var withRoteiro: Boolean = false

    var hintText: String? = null
    var eventId: String? = null
    var isLaunchAlbum = false // 默认拉起图片选择器
    var isLaunchCamera = false // 默认拉起视频选择器
    var squad: Squad? = null //社群相关参数，用于发帖
    var productExt: String? = null
    var productImageUrl: String? = null
    var noJump: Boolean = false // 发完日志是否不跳转
    var isLargeVideo = false
    var templateId: String? = null // 视频模版编辑的TemplateId
    var outdoorTrainType: String? = null

    class Squad(
        var squadId: String? = null,
        var squadTaskId: String? = null,
        var squadDayIndex: Int = 0,
        var checkUnitId: String? = null
    ) : Serializable, NoProguard {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    /**
     * Passes the whole object to CacheStore.save under the single key CACHE_NAME, so each saving
     * setter also stores fields whose own setters do not save.
     */
    fun save() {
        CacheStore.save(CACHE_NAME, this)
    }

    /**
     * True for a post tied to a training log that is not a video exercise; for example,
     * trainingLogId "x" with isVideoExercise false gives true, while a null or empty id gives
     * false.
     */
    fun isSingleVLog() = !(trainingLogId.isNullOrEmpty()) && !isVideoExercise

    fun getVideoAccessoryId() = videoAccessoryId

    fun setVideoAccessoryId(id: String?) {
        videoAccessoryId = id
    }

    /**
     * imageList.add changes the list in place without running its setter, so save is called here
     * to persist the new path.
     */
    fun addImage(imagePath: String) {
        imageList.add(imagePath)
        save()
    }

    fun isCheck() = type == EntryPostType.CHECK

    /**
     * DIRECT, SHARE, GYM and STORE count as direct; GYM and STORE also make isRateLayout true, so
     * those two types satisfy both checks.
     */
    fun isDirect() = type == EntryPostType.DIRECT || type == EntryPostType.SHARE ||
            type == EntryPostType.GYM || type == EntryPostType.STORE

    fun isFromExercise() = type == EntryPostType.TRAINING || type == EntryPostType.YOGA ||
            type == EntryPostType.OUTDOOR || type == EntryPostType.KELOTON

    fun isRateLayout() = type == EntryPostType.GYM || type == EntryPostType.STORE

    fun isShareImageToTimeline() = scene == "share_post"

    /**
     * True when no vlog source set exists but a default cover path is present.
     */
    fun isVLogDataVideo() = vLogVideoSourceSet == null && !vLogDefaultCover.isNullOrEmpty()

    companion object {
        const val CACHE_NAME = "timeline_post_args"
        const val TAG = "entry_post"
        private const val serialVersionUID = 1L
        const val KEY_ENTRY_POST_PARAMS = "entryPostParams"
        const val KEY_ENTRY_HASHTAG = "hashtag"
        const val MEDIA_TYPE_VIDEO = -1
        const val MEDIA_TYPE_IMAGE = 0
        const val MEDIA_TYPE_OTHERS = 1
    }
}
