/*
 * Defers recording a raw data URL string on an OutdoorActivity: create stores both, and execute
 * calls the static updateRawDataUrl with them and the supplied Realm.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class UpdateRawDataUrlTransaction implements Realm.Transaction {

    private final OutdoorActivity activity;
    /**
     * Passed on unchanged; no format or null check is made here.
     */
    private final String rawDataUrl;

    private UpdateRawDataUrlTransaction(OutdoorActivity activity, String rawDataUrl) {
        this.activity = activity;
        this.rawDataUrl = rawDataUrl;
    }

    public static Realm.Transaction create(OutdoorActivity activity, String rawDataUrl) {
        return new UpdateRawDataUrlTransaction(activity, rawDataUrl);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource.updateRawDataUrl(activity, rawDataUrl, realm);
    }
}
