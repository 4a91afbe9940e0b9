/*
 * Captures an outdoor activity, an int and a long as a Realm transaction that forwards them in
 * that order, followed by the realm, to a static OutdoorRealmDataSource helper for an illegal stop
 * of a run.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$37 implements Realm.Transaction {
    private final OutdoorActivity outdoorActivity;
    private final int intValue;
    private final long longValue;

    /**
     * The parameters map one to one onto the final fields, keeping their order for the call in
     * execute.
     */
    private OutdoorRealmDataSource$$Lambda$37(OutdoorActivity outdoorActivity, int i, long j) {
        this.outdoorActivity = outdoorActivity;
        this.intValue = i;
        this.longValue = j;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorActivity outdoorActivity, int i, long j) {
        return new OutdoorRealmDataSource$$Lambda$37(outdoorActivity, i, j);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$updateDataForIllegalStopRun$45(this.outdoorActivity, this.intValue, this.longValue, realm);
    }
}
