/*
 * Caches home-screen data as JSON files through CacheHelper. Content is stored per tab under
 * CONTENT_CACHE_PREFIX plus the tabId, with one more file each for joined plans and the schedule.
 * Saves serialize with a shared Gson instance and are written in the background by CacheHelper.
 * The async getters wrap the synchronous reads in RxJava Observables subscribed on the io
 * scheduler; each emits the value and completes, or emits an error when nothing usable is cached.
 * clearAllCache deletes exactly the file names this class writes.
 */
package com.gartetro.keep.domain.utils.cache;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.home.HomeDataEntity;
import com.gartetro.keep.data.model.home.HomeInitSchedule;
import com.gartetro.keep.data.model.home.HomeTypeDataEntity;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 *  备注: 1.首页内容:本地存储在 home_contentCache_tabId 中
 *       2.我的计划:本地存储在 home_joinedPlanCache 中
 *       3.日程信息:本地存储在 home_scheduleCache 中
 */

public class TrainDataCacheHelper {

    private static Gson gson = new Gson();
    /**
     * for home content data(plan, workout, etc.)
     */
    public static final String CONTENT_CACHE_PREFIX = "home_contentCache_";

    /**
     * for home joined plans
     */
    public static final String JOINED_PLAN_CACHE = "home_joinedPlanCache";

    /**
     * for home schedule
     */
    public static final String HOME_SCHEDULE_CACHE = "home_scheduleCache";

    public static Observable<List<HomeTypeDataEntity>> getHomeDataAsync(final String tabId) {
        // Nothing is read until subscription, and each subscription reads the file again. A null
        // result covers a missing file, a parse failure or a null data field, and becomes onError
        // with a bare Exception, so subscribers should treat an error as "no cache".
        return Observable.<List<HomeTypeDataEntity>> create(subscriber -> {
            List<HomeTypeDataEntity> dataEntities = getHomeDataSync(tabId);
            if (dataEntities != null) {
                subscriber.onNext(dataEntities);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Exception());
            }
        }).subscribeOn(Schedulers.io());
    }

    public static void saveHomeJoinedPlanCache(HomeTypeDataEntity joinedPlan) {
        // Returns before the file is written; the write runs later on CacheHelper's worker thread.
        CacheHelper.saveToLocal(gson.toJson(joinedPlan), JOINED_PLAN_CACHE);
    }

    public static void saveHomeSchedule(HomeTypeDataEntity joinedSchedule) {
        CacheHelper.saveToLocal(gson.toJson(joinedSchedule), HOME_SCHEDULE_CACHE);
    }


    public static Observable<HomeTypeDataEntity.HomeCustomPlansData> getHomeJoinedPlanAsync() {
        // Joined plans are saved as a whole HomeTypeDataEntity, and only its custom-plans part is
        // emitted here.
        return Observable.<HomeTypeDataEntity.HomeCustomPlansData> create(subscriber -> {
            HomeTypeDataEntity.HomeCustomPlansData homeCustomPlansData = getHomeJoinedPlanSync();
            if (homeCustomPlansData == null) {
                subscriber.onError(new Exception());
            } else {
                subscriber.onNext(homeCustomPlansData);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<HomeInitSchedule> getHomeScheduleAsync() {
        return Observable.<HomeInitSchedule> create(subscriber -> {
            HomeInitSchedule homeInitSchedule = getHomeScheduleSync();
            if (homeInitSchedule == null) {
                subscriber.onError(new Exception());
            } else {
                subscriber.onNext(homeInitSchedule);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Nullable
    public static HomeInitSchedule getHomeScheduleSync() {
        // The schedule file holds the HomeTypeDataEntity written by saveHomeSchedule, so it is
        // parsed as that type and then narrowed with getSchedule, not parsed directly as
        // HomeInitSchedule.
        HomeTypeDataEntity scheduleData = CacheHelper.getFromLocal(HOME_SCHEDULE_CACHE, HomeTypeDataEntity.class);
        return scheduleData != null ? scheduleData.getSchedule() : null;
    }

    public static void saveContentCache(HomeDataEntity homeDataEntity, String tabId) {
        CacheHelper.saveToLocal(gson.toJson(homeDataEntity), getContentFileName(tabId));
    }

    public static void clearAllCache() {
        // The matcher mirrors the three names this class writes, so other files under the same
        // base path are left in place.
        CacheHelper.clearCacheByFileMatch(fileName -> fileName.equals(JOINED_PLAN_CACHE)
        || fileName.equals(HOME_SCHEDULE_CACHE) || fileName.startsWith(CONTENT_CACHE_PREFIX));
    }

    // -----------------------------------private method----------------------------------------------
    @Nullable
    private static List<HomeTypeDataEntity> getHomeDataSync(final String tabId){
        // Null is returned both when the file is unreadable and when the parsed entity has no data
        // list; getHomeDataAsync turns either case into an error.
        HomeDataEntity homeDataEntity = CacheHelper.getFromLocal(getContentFileName(tabId), HomeDataEntity.class);
        return homeDataEntity != null ? homeDataEntity.getData() : null;
    }

    private static HomeTypeDataEntity.HomeCustomPlansData getHomeJoinedPlanSync() {
        HomeTypeDataEntity scheduleData = CacheHelper.getFromLocal(JOINED_PLAN_CACHE, HomeTypeDataEntity.class);
        return scheduleData != null ? scheduleData.getCustomPlans() : null;
    }

    private  static String getContentFileName(final String tabId){
        // Example: tabId "abc" gives "home_contentCache_abc". A null tabId becomes
        // "home_contentCache_null" through string concatenation.
        return CONTENT_CACHE_PREFIX + tabId;
    }
}
