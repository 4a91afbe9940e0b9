/*
 * Saves readings of the hardware step counter through a content provider, turns the saved readings
 * into per-day totals and uploads them to a server. fetchAndUploadTodayStep chains the steps: a
 * cached support check, a one-shot sensor read through StepCountMonitor, an insert of the reading,
 * and then an upload of today's total, with the caller's listener run at the end. Day totals come
 * from queryStepInfoList, which returns the last 10 days of rows in ascending timestamp order, and
 * getDailyStep, which sums the differences between consecutive readings. computeStepDiff works out
 * each difference: it detects reboots by comparing the gap between wall-clock times with the gap
 * between boot-relative times, and it shares out intervals that cross a day boundary by time.
 */
package com.gartetro.keep.domain.daily;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gartetro.keep.common.listeners.OnCompleteListener;
import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.common.utils.TimeConvertUtils;
import com.gartetro.keep.data.http.KeepCallback;
import com.gartetro.keep.data.http.service.OutdoorTrainService;
import com.gartetro.keep.data.model.person.StepsRecordParams;
import com.gartetro.keep.data.model.person.TodayStepResponse;
import com.gartetro.keep.data.preference.provider.DailyInfoProvider;
import com.gartetro.keep.data.sql.step.StepInfo;
import com.gartetro.keep.data.sql.step.StepInfoContentProvider;
import com.gartetro.keep.domain.outdoor.processor.stepfrequency.StepFrequencyUtils;
import com.gartetro.keep.logger.KLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class DailyStepUtils {

    // 每天步数的上限
    private static final int MAX_STEP_COUNT_PER_DAY = 99999;

    // 计算结果列表时的客户端天数上限
    private static final int MAX_RECENT_DAY_COUNT = 30;

    // 数据库记录数上限，超过后删除最早的一半
    private static final int MAX_DB_ITEM_COUNT = 2000;

    /**
     * Passed as the sort order with no direction, so rows come back ascending by timestamp, which
     * getDailyStep relies on.
     */
    private static final String ORDER_BY_TIMESTAMP = " " + StepInfo.TIMESTAMP + " ";

    /**
     * Source label sent with every uploaded day entry.
     */
    private static final String STEP_SOURCE = "androidSystem";

    // 一天的毫秒数
    private static final long ONE_DAY_MILL_SEC = 86400000L;

    @SuppressWarnings("CanBeFinal")
    private static boolean isDailyStepSupported = false;
    /**
     * Separates "not checked yet" from "checked and unsupported", so the sensor check runs once
     * per process.
     */
    private static boolean isDailyStepSupportedInit = false;

    public static boolean isDailyStepSupported(Context context) {
        if (!isDailyStepSupportedInit) {
            isDailyStepSupported = StepFrequencyUtils.isStepFrequencySupported(context);
            isDailyStepSupportedInit = true;
        }
        return isDailyStepSupported;
    }

    /**
     * The insert happens asynchronously when the sensor reports. The listener runs on both success
     * and failure, so a chained upload still goes ahead using the rows already saved.
     * deleteOldItems runs straight away, before the sensor replies, so the new row is not part of
     * that count.
     */
    public static void fetchAndSaveStep(Context context, @Nullable OnCompleteListener onCompleteListener) {
        new StepCountMonitor().start(new StepCountMonitor.StepCallback() {
            @Override
            public void success(int totalStep) {
                final Uri uri = StepInfoContentProvider.CONTENT_URI;
                final ContentValues cv = new ContentValues();
                cv.put(StepInfo.STEP_COUNT, totalStep);
                // Both clocks are stored so computeStepDiff can later detect a reboot between two
                // readings and computeForSingleRecord can derive the boot time.
                cv.put(StepInfo.TIMESTAMP, System.currentTimeMillis());
                cv.put(StepInfo.ELAPSED_TIME, SystemClock.elapsedRealtime());
                context.getContentResolver().insert(uri, cv);

                if (onCompleteListener != null) {
                    onCompleteListener.onComplete();
                }
            }

            @Override
            public void failed() {
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete();
                }
            }
        }, context);

        // 控制数据库的增长尺寸
        deleteOldItems(context);
    }

    /**
     * On every path the listener runs once: immediately if the counter is unsupported, otherwise
     * from one of the upload callbacks after the save attempt.
     */
    public static void fetchAndUploadTodayStep(
            final OutdoorTrainService outdoorTrainService,
            final DailyInfoProvider dailyInfoProvider,
            final Context context,
            @NonNull final OnCompleteListener onCompleteListener
    ) {
        if (!isDailyStepSupported(context)) {
            onCompleteListener.onComplete();
            return;
        }
        // Defers the upload until the save attempt has finished, so today's total includes the new
        // reading when the sensor delivered one.
        OnCompleteListener finalListener = () ->
                uploadTodayStep(outdoorTrainService, dailyInfoProvider, context, onCompleteListener);
        fetchAndSaveStep(context, finalListener);
    }

    /**
     * Uploads a single entry for today. On success it stores the server's step count and the local
     * time and then persists them with saveData. On failure it only completes the listener.
     */
    private static void uploadTodayStep(
            final OutdoorTrainService outdoorTrainService,
            final DailyInfoProvider dailyInfoProvider,
            final Context context,
            @NonNull final OnCompleteListener onCompleteListener
    ) {
        List<StepsRecordParams.StepsRecordEntity> stepList = getTodayStepList(context);
        StepsRecordParams params = new StepsRecordParams(stepList);
        Call<TodayStepResponse> call = outdoorTrainService.uploadStepsRecord(params);
        call.enqueue(new KeepCallback<TodayStepResponse>() {
            @Override
            public void success(TodayStepResponse data) {
                TodayStepResponse.TodayStepEntity stepEntity = data.getData();
                dailyInfoProvider.setServerStepCount(stepEntity.getSteps());
                dailyInfoProvider.setStepTimestamp(System.currentTimeMillis());
                dailyInfoProvider.saveData();
                onCompleteListener.onComplete();
            }

            @Override
            public void failure(int errorCode) {
                onCompleteListener.onComplete();
            }
        });
    }

    /**
     * 获取今天的步数
     *
     * @return 步数
     */
    public static int getTodayStep(Context context) {
        return getDailyStep(TimeConvertUtils.getStartOfTodayTimestamp(), context);
    }

    /**
     *  获取某一天的步数
     */
    public static int getDailyStep(long timestamp, Context context) {
        List<StepInfo> dailyInfoList = queryStepInfoList(context);
        return getDailyStep(timestamp, dailyInfoList);
    }

    /**
     * 获取最近的用于上传服务器的列表
     *
     * @param recentTimestamp 传 0 时只返回今天的步数
     */
    @SuppressWarnings("WeakerAccess")
    public static List<StepsRecordParams.StepsRecordEntity> getRecentDailyStepList(long recentTimestamp, Context context) {
        if (recentTimestamp == 0) {
            return getTodayStepList(context);
        }
        // expectedData is the start of the day that contains recentTimestamp, and the loop
        // includes that day. For example, a recentTimestamp two days ago at 15:00 yields three
        // entries: today, yesterday and two days ago, each stamped with its day start.
        final long currentTime = TimeConvertUtils.getStartOfTodayTimestamp();
        Calendar calendar = TimeConvertUtils.timestampToCalendar(recentTimestamp);
        TimeConvertUtils.setToStartOfDay(calendar);
        long expectedData = calendar.getTimeInMillis();

        List<StepInfo> dailyInfoList = queryStepInfoList(context);
        List<StepsRecordParams.StepsRecordEntity> result = new ArrayList<>();

        // Walks back one day at a time from today's start. At most 30 entries are produced.
        // Day totals only see records from the last 10 days.
        for (long timeStamp = currentTime; timeStamp >= expectedData && result.size() < MAX_RECENT_DAY_COUNT;
             timeStamp -= ONE_DAY_MILL_SEC) {
            int step = getDailyStep(timeStamp, dailyInfoList);
            result.add(new StepsRecordParams.StepsRecordEntity(step, STEP_SOURCE, timeStamp));
        }
        return result;
    }

    /**
     * Writes the last 10 days of rows to the log as a JSON array.
     */
    public static void exportDatabase(Context context) {
        List<StepInfo> dailyInfoList = queryStepInfoList(context);
        String json = new Gson().toJson(dailyInfoList);
        KLog.i("outdoor_daily_step", json);
    }

    private static List<StepsRecordParams.StepsRecordEntity> getTodayStepList(Context context) {
        int todayStep = getTodayStep(context);
        StepsRecordParams.StepsRecordEntity entity = new StepsRecordParams
                .StepsRecordEntity(todayStep, STEP_SOURCE, TimeConvertUtils.getStartOfTodayTimestamp());
        return Collections.singletonList(entity);
    }

    /**
     * Counts every row, not only recent ones. At 2000 or more rows it deletes the 1000 with the
     * smallest timestamps. A null cursor leaves the table unchanged.
     */
    private static void deleteOldItems(Context context) {
        final Uri uri = StepInfoContentProvider.CONTENT_URI;
        Cursor cursor = context.getContentResolver()
                .query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() < MAX_DB_ITEM_COUNT) {
                cursor.close();
                return;
            }
            cursor.close();

            // 删除最早的一半记录
            String whereClause = "id IN (SELECT id FROM " + StepInfo.TABLE_NAME
                    + " ORDER BY " + StepInfo.TIMESTAMP
                    + " LIMIT ?)";
            // The LIMIT value is bound as the string "1000".
            context.getContentResolver().delete(uri, whereClause, new String[]{String.valueOf(MAX_DB_ITEM_COUNT / 2)});
        }
    }

    public static List<StepInfo> queryStepInfoList(Context context) {
        if (context == null) {
            return Collections.emptyList();
        }
        final Uri uri = StepInfoContentProvider.CONTENT_URI;
        // 只查询最近 10 天的记录
        long startTime = System.currentTimeMillis() - (ONE_DAY_MILL_SEC * 10);
        // The cutoff is a plain number built into the clause, and rows exactly at the cutoff are
        // excluded.
        String selection = " " + StepInfo.TIMESTAMP + " > " + String.valueOf(startTime);
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, ORDER_BY_TIMESTAMP);
        if (cursor == null) {
            return Collections.emptyList();
        }

        List<StepInfo> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Reads columns by position: index 0 is skipped, and indexes 1, 2 and 3 are taken as
            // step count, timestamp and elapsed time.
            StepInfo stepInfo = new StepInfo(cursor.getInt(1), cursor.getLong(2), cursor.getLong(3));
            result.add(stepInfo);
        }
        cursor.close();
        return result;
    }

    /**
     * @param dailyInfoList 按照 timestamp 升序排列
     * @return 步数
     */
    private static int getDailyStep(long targetTimeStamp, List<StepInfo> dailyInfoList) {
        if (CollectionUtils.isEmpty(dailyInfoList)) {
            return 0;
        }
        if (dailyInfoList.size() == 1) {
            StepInfo stepInfo = dailyInfoList.get(0);
            return computeForSingleRecord(targetTimeStamp, stepInfo);
        }
        // 最早的一条记录
        StepInfo lastTodayStartInfo = dailyInfoList.get(0);
        int totalStep = 0;
        // 最早的记录落在目标日内时，补算开机到该记录之间的步数
        if (lastTodayStartInfo.getTimestamp() > targetTimeStamp &&
                lastTodayStartInfo.getTimestamp() < targetTimeStamp + ONE_DAY_MILL_SEC) {
            // The first stored reading falls strictly inside the target day, so its steps since
            // boot, which no earlier reading covers, are added here. A reading exactly at the day
            // start is left out.
            totalStep += computeForSingleRecord(targetTimeStamp, lastTodayStartInfo);
        }
        StepInfo lastInfo = null;
        for (int index = 0; index < dailyInfoList.size(); ++index) {
            // Readings before the day start only move lastInfo forward. The first interval counted
            // therefore starts at the last reading before midnight and gets prorated.
            if (dailyInfoList.get(index).getTimestamp() < targetTimeStamp) {
                lastInfo = dailyInfoList.get(index);
                continue;
            }
            StepInfo currentInfo = dailyInfoList.get(index);
            // The first reading with no earlier one yields no difference; its steps since boot
            // were already handled above.
            if (lastInfo == null) {
                lastInfo = currentInfo;
            } else {
                // Example: with the day starting at T, reading A at T-1h with 1000 steps and
                // reading B at T+2h with 1600 steps on the same boot, the difference of 600 is
                // scaled by 2h/3h to 400.
                int stepDiff = computeStepDiff(lastInfo, currentInfo, targetTimeStamp);
                totalStep += stepDiff;
                lastInfo = currentInfo;
                // Stops after the first reading past the day end. That interval is prorated, and
                // any later readings are never looked at.
                if (currentInfo.getTimestamp() > targetTimeStamp + ONE_DAY_MILL_SEC) {
                    break;
                }
            }
        }
        return Math.min(totalStep, MAX_STEP_COUNT_PER_DAY);
    }

    /**
     * 以开机时刻、0 步作为上一条记录，计算到这条记录为止落在目标日内的步数
     */
    private static int computeForSingleRecord(long targetTimeStamp, StepInfo stepInfo) {
        // Treats boot time as a reading of 0 steps. Example: a reading at 10:00 with 3000 steps
        // and 2h elapsed gets a synthetic previous reading at 08:00, so 3000 is returned when both
        // times fall inside the target day.
        StepInfo last = new StepInfo(0, stepInfo.getTimestamp() - stepInfo.getElapsedTime(), 0L);
        return computeStepDiff(last, stepInfo, targetTimeStamp);
    }

    private static int computeStepDiff(StepInfo last, StepInfo current, long todayStamp) {
        int result = current.getStepCount();

        // A reboot is assumed when the wall-clock gap exceeds the boot-relative gap by more than
        // one minute. In that case the whole current count is used and the interval is cut to
        // start at the new boot. When there is no reboot but the count went down, the whole
        // current count is also used, since the subtraction is skipped.
        boolean reboot = (current.getElapsedTime() - last.getElapsedTime()) + 60 * 1000 < current.getTimestamp() - last.getTimestamp();
        if (reboot) {
            long newBoot = current.getTimestamp() - current.getElapsedTime();
            last = new StepInfo(last.getStepCount(), newBoot, 0);
        } else if (current.getStepCount() >= last.getStepCount()) {
            // 两次打点间没有重启，理论上当前值应该大于上次值
            result -= last.getStepCount();
        }
        long todayEndStamp = todayStamp + ONE_DAY_MILL_SEC;
        boolean lastInToday = last.getTimestamp() >= todayStamp;
        boolean currentInToday = current.getTimestamp() <= todayEndStamp;
        // 区间跨天时，按时间比例估算落在当天的步数
        if (!lastInToday || !currentInToday) {
            long todayDuration;
            long lastCurrentDiffDuration = current.getTimestamp() - last.getTimestamp();
            // Both ends fall outside the day, so the interval spans the whole day and the day's
            // share is exactly one day.
            if (!lastInToday && !currentInToday) {
                todayDuration = ONE_DAY_MILL_SEC;
            } else {
                if (!lastInToday) {
                    todayDuration = current.getTimestamp() - todayStamp;
                } else {
                    todayDuration = todayEndStamp - last.getTimestamp();
                }
            }
            float factor = (float) todayDuration / lastCurrentDiffDuration;
            // The compound assignment truncates the scaled value toward zero, for example 600 ×
            // 2/3 gives 400.
            result *= factor;
            // An interval entirely before the day, or entirely after its end, gives a negative
            // share of the day, and this clamps the result to 0.
            result = Math.max(result, 0);
        }
        return result;
    }
}
