/*
 * Turns an outdoor activity and a snapshot path string into a Realm transaction that, once Realm
 * runs it inside a write, passes both and the realm to a static OutdoorRealmDataSource helper.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$40 implements Realm.Transaction {
    private final OutdoorActivity outdoorActivity;
    /**
     * Kept exactly as given, null included, and forwarded without any checks or changes.
     */
    private final String snapshotPath;

    private OutdoorRealmDataSource$$Lambda$40(OutdoorActivity outdoorActivity, String str) {
        this.outdoorActivity = outdoorActivity;
        this.snapshotPath = str;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorActivity outdoorActivity, String str) {
        return new OutdoorRealmDataSource$$Lambda$40(outdoorActivity, str);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$updateRecordSnapshotPath$48(this.outdoorActivity, this.snapshotPath, realm);
    }
}
