/*
 * Owns the outdoor Realm data source, creating it in the constructor and, if that attempt failed,
 * again on the first call to getOutdoorRealmDataSource.
 */
package com.gartetro.keep.data.realm;

import android.content.Context;

import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmDataSource;

public class RealmDataSource {

    private final Context context;

    private final boolean loggerEnabled;

    private OutdoorRealmDataSource outdoorRealmDataSource;

    public RealmDataSource(Context context, boolean loggerEnabled) {
        this.context = context;
        this.loggerEnabled = loggerEnabled;
        // Any Throwable is swallowed here, leaving the field null so the getter retries creation.
        try {
            outdoorRealmDataSource = new OutdoorRealmDataSource();
        } catch (Throwable throwable) {

        }
    }

    public OutdoorRealmDataSource getOutdoorRealmDataSource() {
        if (outdoorRealmDataSource == null) {
            outdoorRealmDataSource = new OutdoorRealmDataSource();
        }
        return outdoorRealmDataSource;
    }
}
