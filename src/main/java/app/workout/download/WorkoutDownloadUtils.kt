/*
 * Builds download descriptors (url, size, save path, type tag) for a daily workout's audio:
 * commentary files attached to the workout, commentary lists on each step, and each step's
 * exercise audio. getWorkoutDownloadInfos is the entry point and concatenates the commentary
 * results with the exercise results. Every save path comes from getResourceFileName, which maps a
 * type tag to a storage location. groupByType then buckets the descriptors' urls by their extra
 * tag.
 */
package app.workout.download

import android.text.TextUtils
import app.storage.FileUtils
import app.storage.StoragePaths
import com.gartetro.keep.data.model.home.CommentaryData
import com.gartetro.keep.data.model.home.DailyExerciseData
import com.gartetro.keep.data.model.home.DailyStep
import com.gartetro.keep.data.model.home.DailyWorkout
import com.gartetro.keep.data.model.home.extendtions.resourceId
import app.util4.CrashReporter

object WorkoutDownloadUtils {

private const val TYPE_SINGLE_COMMENTARY = "singleCommentary"

private const val TYPE_AUDIO = "audio"

/**
 * Commentary and audio go to an audio file path keyed by userAudioId, name and version. Packet
 * types go to an audio cache path keyed by userAudioId and url. Every other tag, unknown ones
 * included, goes to a cache path derived from the url alone. A commentary with a null or empty
 * name yields "", which the callers below treat as "skip this resource".
 */
fun getResourceFileName(type: String?, url: String, name: String?, userAudioId: String?, version: Long): String {
    return when (type) {
        TYPE_SINGLE_COMMENTARY -> if (name.isNullOrEmpty()) "" else StoragePaths.buildAudioFilePath(false, userAudioId, name, version)
        TYPE_AUDIO -> StoragePaths.buildAudioFilePath(false, userAudioId, name, version)
        "addition" -> FileUtils.getCacheFilePath(url)
        "specialAudioPacket" -> StoragePaths.buildAudioCachePath(userAudioId, url)
        "audioPacket" -> StoragePaths.buildAudioCachePath(userAudioId, url)
        "music" -> FileUtils.getCacheFilePath(url)
        "video" -> FileUtils.getCacheFilePath(url)
        "starVideo" -> FileUtils.getCacheFilePath(url)
        else -> FileUtils.getCacheFilePath(url)
    }
}

/**
 * Urls are kept in sets, so a url repeated under one tag counts once, and entries with a null
 * extra share the "UN_KNOW" bucket. Example: three entries tagged "audio" with urls a, a, b give
 * {"audio": {a, b}}.
 */
fun groupByType(workoutDownloadInfoList: List<WorkoutDownloadInfo>): Map<String, Set<String>> {
    val result = mutableMapOf<String, MutableSet<String>>()
    workoutDownloadInfoList.forEach {
        val key = it.extra ?: "UN_KNOW"
        val value = result[key]
        if (value == null) {
            result[key] = mutableSetOf(it.url)
        } else {
            value.add(it.url)
        }

    }
    return result
}

/**
 * Uses the workout's resourceId as the audio id, so all of one workout's commentary files share
 * that key. Resources without a url, or whose path comes back empty, are dropped. Unlike
 * getCommentaryInfos, this passes the resource hash into the descriptor.
 */
private fun getSingleCommentaryInfos(workout: DailyWorkout): List<WorkoutDownloadInfo> {
    val result = mutableListOf<WorkoutDownloadInfo>()
    val workoutId = workout.resourceId
    workout.commentaryInfos?.forEach { commentaryResource ->
        if (commentaryResource.url.isNullOrEmpty()) {
            return@forEach
        }
        val savePath = getResourceFileName(TYPE_SINGLE_COMMENTARY, commentaryResource.url!!, commentaryResource.name, workoutId, commentaryResource.lastModify)
        if (!TextUtils.isEmpty(savePath)) {
            result.add(WorkoutDownloadInfo(commentaryResource.url!!, commentaryResource.size, savePath, TYPE_SINGLE_COMMENTARY, commentaryResource.hash))
        }
    }
    return result
}

/**
 * Appends distance, then duration, then gap commentary; a null commentary block contributes
 * nothing to any of the three.
 */
fun getStepCommentaryInfos(step: DailyStep, userAudioId: String): List<WorkoutDownloadInfo> {
    val result = mutableListOf<WorkoutDownloadInfo>()
    result.addAll(getCommentaryInfos(step.commentary?.distance, userAudioId))
    result.addAll(getCommentaryInfos(step.commentary?.duration, userAudioId))
    result.addAll(getCommentaryInfos(step.commentary?.commentaryGap, userAudioId))
    return result
}

private fun getCommentaryInfos(commentaries: List<CommentaryData.CommentaryItemData>?, workoutId: String?): List<WorkoutDownloadInfo> {
    val result = mutableListOf<WorkoutDownloadInfo>()
    // The filter removes null resources and empty urls first, which is what keeps the non-null
    // assertions below from throwing.
    commentaries?.filter { it.commentaryResource != null && !it.commentaryResource?.url.isNullOrEmpty() }?.forEach {
        val savePath = getResourceFileName(TYPE_SINGLE_COMMENTARY, it.commentaryResource!!.url!!, it.commentaryResource!!.name, workoutId, it.commentaryResource!!.lastModify)

        if (!TextUtils.isEmpty(savePath)) {
            result.add(WorkoutDownloadInfo(it.commentaryResource!!.url!!, it.commentaryResource!!.size, savePath, TYPE_SINGLE_COMMENTARY))
        }
    }
    return result
}

/**
 * The result holds every step's commentary first, because those are added while the steps are
 * walked, and the exercise audio is appended only afterwards in step order. Null exercises are
 * skipped.
 */
private fun getExerciseAudioInfos(workout: DailyWorkout): List<WorkoutDownloadInfo> {
    val result = mutableListOf<WorkoutDownloadInfo>()
    val workoutId = workout.resourceId
    workout.steps?.let { steps ->
        val exercises = mutableListOf<DailyExerciseData?>()
        steps.forEach { step ->
            result.addAll(getStepCommentaryInfos(step, workoutId))
            exercises.add(step.exercise)
        }
        exercises.forEach {
            if (it != null) {
                val workoutId = workout.resourceId
                // Report a missing exercise audio for this particular workout
                if (workoutId == "5a61634fff51b376d708daf7"
                        && it.audioResource?.url.isNullOrEmpty()
                ) {
                    // The report fires only for that single workout id when its play type is not
                    // FULL. The exercise still continues to createAudioDownloadInfo, which returns
                    // null for the empty url, so nothing is added for it.
                    if (workout.playType != DailyWorkout.PlayType.FULL) {
                        CrashReporter.reportDetail(
                                Throwable("workout audio is error"),
                                WorkoutDownloader::class.java,
                                "extractStepResource",
                                "${workout.id}'s ${it.id} audio is empty"
                        )
                    }
                }
                val workoutDownloadInfo = createAudioDownloadInfo(it, workoutId)
                if (workoutDownloadInfo != null) {
                    result.add(workoutDownloadInfo)
                }
            }
        }

    }
    return result
}

/**
 * Returns null when the url is null or blank, including whitespace-only, which is stricter than
 * the empty checks used for commentary. The size is a fixed 10240 whatever the actual file is.
 */
fun createAudioDownloadInfo(exercise: DailyExerciseData, userAudioId: String): WorkoutDownloadInfo? {
    val audioResource = exercise.audioResource
    if (audioResource?.url.isNullOrBlank()) {
        return null
    }
    val savePath = getResourceFileName(TYPE_AUDIO, audioResource!!.url!!, audioResource.name, userAudioId, audioResource.lastModify)
    // 把 exercise 音频大小默认设置成 10240
    return WorkoutDownloadInfo(audioResource.url!!, 10240, savePath, TYPE_AUDIO)
}

/**
 * Duplicate urls across commentary and exercise audio are not merged here; groupByType collapses
 * them per tag.
 */
fun getWorkoutDownloadInfos(workout: DailyWorkout): List<WorkoutDownloadInfo> {
    val result = mutableListOf<WorkoutDownloadInfo>()
    result.addAll(getSingleCommentaryInfos(workout))
    result.addAll(getExerciseAudioInfos(workout))
    return result
}
}
