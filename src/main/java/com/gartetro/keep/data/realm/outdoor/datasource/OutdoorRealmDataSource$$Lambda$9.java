/*
 * Wraps only a data source instance as a Realm transaction that, when executed, passes it and the
 * realm to the static OutdoorRealmDataSource helper that sets the finish time.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$9 implements Realm.Transaction {
    private final OutdoorRealmDataSource outdoorRealmDataSource;

    private OutdoorRealmDataSource$$Lambda$9(OutdoorRealmDataSource outdoorRealmDataSource) {
        this.outdoorRealmDataSource = outdoorRealmDataSource;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorRealmDataSource outdoorRealmDataSource) {
        return new OutdoorRealmDataSource$$Lambda$9(outdoorRealmDataSource);
    }

    /**
     * No time is captured here, so any clock reading happens in the target method when Realm runs
     * this.
     */
    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$setCurrentTimeAsFinishTime$17(this.outdoorRealmDataSource, realm);
    }
}
