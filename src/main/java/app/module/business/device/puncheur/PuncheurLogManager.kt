/*
 * syncLog asks the bike for log pages in order from 0 and appends each page's bytes to one buffer.
 * When the last page arrives, the buffer is decoded as a whole log and handed to save. save turns
 * the log into a model, using the training manager's current workout and draft score. It then
 * tells the listeners, which are reached through manager.each, that the log was received, uploads
 * it, and reports whether the save succeeded. fetchLogDetail works on its own and reads a saved
 * log back by id.
 */
package app.module.business.device.puncheur

import app.api.ServiceHub
import app.codec.EndianReader
import app.util4.DateUtils
import com.gartetro.androidtv.business.puncheur.linkcontract.param.TvSeqParam
import com.gartetro.androidtv.business.puncheur.linkcontract.param.TvSpinningLog
import com.gartetro.androidtv.business.puncheur.linkcontract.param.TvSpinningLogParam
import com.gartetro.keep.data.http.KeepCallback
import com.gartetro.keep.data.model.keloton.KtPuncheurLogModel
import com.gartetro.keep.data.model.keloton.KtPuncheurLogModelResponse
import com.gartetro.keep.data.model.logdata.PuncheurPostInfo
import com.gartetro.keep.data.model.logdata.TrainLogDetailDataEntity
import com.gartetro.keep.data.model.logdata.TrainLogDetailEntity
import platform.core.base.link.error.DeviceErrorCode
import platform.core.business.device.puncheur.PuncheurLink
import platform.core.business.device.puncheur.PuncheurTrainingManager
import java.io.ByteArrayOutputStream

/**
 * The log of a bike training: read from the bike page by page (TvSeqParam -> TvSpinningLogParam,
 * the pages together one encoded TvSpinningLog), saved to the account with the workout and its
 * grade, and its detail read back. The PuncheurLogListeners hear how it went.
 */
class PuncheurLogManager(private val manager: PuncheurTrainingManager) {

    /**
     * Each sync gets a fresh buffer, so two syncs never share bytes.
     */
    fun syncLog() = readPage(0, ByteArrayOutputStream())

    fun fetchLogDetail(logId: String, source: String, callback: (TrainLogDetailDataEntity?) -> Unit) {
        ServiceHub.trainingService.getSportLogDetail("", logId, source)
            .enqueue(object : KeepCallback<TrainLogDetailEntity>(false) {
                // A success without a body and a failure both reach the callback as null.
                override fun success(result: TrainLogDetailEntity?) = callback(result?.data)
                override fun failure(code: Int) = callback(null)
            })
    }

    /**
     * The next request is made inside the response callback, so pages are fetched one after
     * another, never in parallel.
     */
    private fun readPage(seq: Int, log: ByteArrayOutputStream) {
        manager.request(PuncheurLink.GET_LOG, TvSeqParam(seq)) { code, payload ->
            val page = payload?.takeIf { code == DeviceErrorCode.NONE }
                ?.let { EndianReader.DEFAULT.decode(it, TvSpinningLogParam::class.java) }
            when {
                // An error code, a missing payload or a page that decodes to null ends the sync
                // with the code's ordinal. The bytes read so far are dropped.
                page == null -> manager.each(PuncheurLogListener::class.java) { it.onLogSyncFailed(code.ordinal) }
                // A page without data adds no bytes. The last page's data is appended before the
                // whole buffer is decoded.
                page.hasNext -> readPage(seq + 1, log.apply { write(page.data ?: ByteArray(0)) })
                else -> save(EndianReader.DEFAULT.decode(log.apply { write(page.data ?: ByteArray(0)) }.toByteArray(),
                    TvSpinningLog::class.java)!!)
            }
        }
    }

    private fun save(log: TvSpinningLog) {
        val model = toModel(log)
        // Listeners get the model before the upload starts, so they have it even when saving
        // fails.
        manager.each(PuncheurLogListener::class.java) { it.onLogReceived(model) }
        ServiceHub.kitExtraService.savePuncheurLog(model).enqueue(object : KeepCallback<KtPuncheurLogModelResponse>(false) {
            override fun success(result: KtPuncheurLogModelResponse?) {
                val id = result?.data?.id
                // A success without an id counts as a failed save with code 0.
                manager.each(PuncheurLogListener::class.java) { if (id.isNullOrEmpty()) it.onLogSaveFailed(0) else it.onLogSaved(id, true) }
            }

            override fun failure(code: Int) = manager.each(PuncheurLogListener::class.java) { it.onLogSaveFailed(code) }
        })
    }

    private fun toModel(log: TvSpinningLog): KtPuncheurLogModel {
        // With no workout, the workout id and name stay null and the finished share is 0, which
        // grades E.
        val workout = manager.session.plan.workout
        val segments = log.segments.orEmpty()
        // The share ridden: 1350 s of an 1800 s workout gives 0.75. The divisor is at least 1, so
        // a zero duration cannot divide by zero.
        val finished = workout?.duration?.let { log.duration.toFloat() / maxOf(1, it) } ?: 0f
        return KtPuncheurLogModel().apply {
            id = log.fullUid
            subtype = "puncheur"
            // The log counts in seconds and the model in milliseconds: a start of 1000 s and a
            // duration of 600 s give 1,000,000 ms and 1,600,000 ms.
            startTime = log.startTime * 1000L
            duration = log.duration.toDouble()
            endTime = startTime + log.duration * 1000L
            calorie = log.calorie.toLong()
            isOffline = log.isOffline.toInt() != 0
            workoutId = workout?.id
            workoutName = workout?.name
            timezone = DateUtils.getTimeZoneId()
            puncheurPostInfo = PuncheurPostInfo().apply {
                goalType = "workout"
                duration = log.duration.toInt()
                distance = log.distance
                puncheurScore = manager.session.draft.score.toDouble()
                // With no segments the average is NaN, which becomes 0.
                aveStepFrequency = segments.map { it.rpm.toInt() }.average().takeIf { !it.isNaN() }?.toInt() ?: 0
                puncheurAvePower = segments.map { it.watt.toInt() }.average().takeIf { !it.isNaN() }?.toInt() ?: 0
                courseFinished = finished >= 1f
                level = grade(finished)
            }
        }
    }

    /** The grade by the share of the workout ridden: S for all of it, then A, B, C, D down to a quarter, E below. */
    private fun grade(finished: Float) = GRADES.firstOrNull { finished >= it.first }?.second ?: PuncheurPostInfo.LEVEL_E

    companion object {
        /**
         * The thresholds must stay in descending order, because grade takes the first one met: 0.6
         * passes 0.5 first and gives C.
         */
        private val GRADES = listOf(1f to PuncheurPostInfo.LEVEL_S, 0.9f to PuncheurPostInfo.LEVEL_A,
            0.75f to PuncheurPostInfo.LEVEL_B, 0.5f to PuncheurPostInfo.LEVEL_C, 0.25f to PuncheurPostInfo.LEVEL_D)
    }
}
