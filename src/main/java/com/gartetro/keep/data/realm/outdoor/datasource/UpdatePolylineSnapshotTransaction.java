/*
 * Defers storing a polyline snapshot string on an OutdoorActivity: create stores both, and execute
 * calls the static updatePolylineSnapshot with them and the supplied Realm.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class UpdatePolylineSnapshotTransaction implements Realm.Transaction {

    private final OutdoorActivity activity;
    /**
     * Held by reference from creation and passed on as is, including null.
     */
    private final String snapshot;

    private UpdatePolylineSnapshotTransaction(OutdoorActivity activity, String snapshot) {
        this.activity = activity;
        this.snapshot = snapshot;
    }

    public static Realm.Transaction create(OutdoorActivity activity, String snapshot) {
        return new UpdatePolylineSnapshotTransaction(activity, snapshot);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource.updatePolylineSnapshot(activity, snapshot, realm);
    }
}
