/*
 * Stores analytics events in a dedicated Realm file and hands them out in batches for upload.
 * Events are kept under a user id. Queries also include events stored under "-", so those are
 * counted and uploaded with whichever user is current. Callers add events, read the oldest ones up
 * to the configured upload limit, and delete them after a successful upload. Expired rows can be
 * purged by age.
 */
package com.gartetro.keep.analytics;

import com.gartetro.keep.analytics.config.AnalyticsConfig;
import com.gartetro.keep.analytics.data.EventData;
import com.gartetro.keep.analytics.data.EventDataModule;
import com.gartetro.keep.analytics.data.EventDataWrapper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

class AnalyticsDbHelper {

    private static final String REALM_NAME = "keep_analytics.realm";

    private final AnalyticsConfig config;
    private final Realm realm;

    public AnalyticsDbHelper(AnalyticsConfig config) {
        this.config = config;

        // A schema change deletes the whole file and every stored event instead of migrating it.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name(REALM_NAME)
                .modules(new EventDataModule())
                .deleteRealmIfMigrationNeeded()
                .build();
        // Realm instances are tied to the thread that opened them, so every method here must run
        // on the thread that constructed this helper.
        realm = Realm.getInstance(realmConfiguration);
    }

    public void clearExpiredData() {
        // An expiry of zero or less turns purging off.
        if (config.getExpireTimeInDays() > 0) {
            realm.executeTransaction(transactionRealm -> {
                long currentTime = System.currentTimeMillis();
                // The 24L keeps the product in long arithmetic. For example, 7 days gives
                // 7*24*3600*1000 = 604,800,000 ms before now.
                long beyondExpireTime = currentTime - config.getExpireTimeInDays() * 24L * 3600 * 1000;
                RealmResults<EventDataWrapper> realmResults =
                        transactionRealm.where(EventDataWrapper.class)
                                .lessThan("time", beyondExpireTime)
                                .findAll();
                realmResults.deleteAllFromRealm();
            });
        }
    }

    public void addEventData(String userId, EventData eventData) {
        realm.executeTransaction(transactionRealm -> {
            EventDataWrapper eventDataWrapper = new EventDataWrapper(userId, eventData);
            transactionRealm.copyToRealm(eventDataWrapper);
        });
    }

    /**
     * Counts rows whose userId equals the given id or "-".
     */
    public long getUserEventCount(String userId) {
        RealmResults<EventDataWrapper> realmResults =
                realm.where(EventDataWrapper.class)
                        .equalTo("userId", userId)
                        .or()
                        .equalTo("userId", "-")
                        .findAll();
        long count = realmResults.size();
        LogUtils.logV("userid" + userId + " count" + count);
        return count;
    }

    public boolean isNotEmpty(String userId) {
        return getUserEventCount(userId) != 0;
    }

    /**
     * Returns matching rows sorted by time, oldest first. With 250 stored and a limit of 100, only
     * the first 100 are returned. The items are live Realm objects, valid only on this thread.
     */
    public List<EventDataWrapper> getLimitEventListToUpload(String userId) {
        int maxLimit = config.getMaxNumberUploadLimit();
        List<EventDataWrapper> list;
        if (getUserEventCount(userId) > maxLimit) {
            list = realm.where(EventDataWrapper.class)
                    .equalTo("userId", userId)
                    .or()
                    .equalTo("userId", "-")
                    .findAllSorted("time")
                    .subList(0, maxLimit);
        } else {
            list = realm.where(EventDataWrapper.class)
                    .equalTo("userId", userId)
                    .or()
                    .equalTo("userId", "-")
                    .findAllSorted("time");
        }
        return list;
    }

    /**
     * Realm result 会是一个Proxy对象，引用类对象已经不存在了
     */
    public void removeEvents(List<EventDataWrapper> eventDataWrapperList) {
        realm.executeTransaction(transactionRealm -> {
            LogUtils.logV("list size:" + eventDataWrapperList.size());
            for (EventDataWrapper eventDataWrapper : eventDataWrapperList) {
                // Rows already deleted or otherwise invalid are skipped instead of throwing.
                if (eventDataWrapper.isValid()) {
                    eventDataWrapper.deleteFromRealm();
                }
            }
        });
    }
}
