/*
 * Turns an outdoor activity and an int flag index into a Realm transaction that delegates to a
 * static OutdoorRealmDataSource helper when Realm executes it inside a write.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$33 implements Realm.Transaction {
    private final OutdoorActivity outdoorActivity;
    /**
     * Stored unchanged and forwarded as is; nothing here checks its range, so any bounds rule
     * belongs to the target method.
     */
    private final int flagIndex;

    private OutdoorRealmDataSource$$Lambda$33(OutdoorActivity outdoorActivity, int i) {
        this.outdoorActivity = outdoorActivity;
        this.flagIndex = i;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorActivity outdoorActivity, int i) {
        return new OutdoorRealmDataSource$$Lambda$33(outdoorActivity, i);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$deleteFlagFromRecord$41(this.outdoorActivity, this.flagIndex, realm);
    }
}
