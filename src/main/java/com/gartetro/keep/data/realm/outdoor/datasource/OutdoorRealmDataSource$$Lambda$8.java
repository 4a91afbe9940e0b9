/*
 * Captures a data source instance and a long time value as a Realm transaction that, once run,
 * forwards both and the realm to the static time update of OutdoorRealmDataSource.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$8 implements Realm.Transaction {
    private final OutdoorRealmDataSource outdoorRealmDataSource;
    /**
     * Stored as given; this class applies no unit change or check to it.
     */
    private final long time;

    private OutdoorRealmDataSource$$Lambda$8(OutdoorRealmDataSource outdoorRealmDataSource, long j) {
        this.outdoorRealmDataSource = outdoorRealmDataSource;
        this.time = j;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorRealmDataSource outdoorRealmDataSource, long j) {
        return new OutdoorRealmDataSource$$Lambda$8(outdoorRealmDataSource, j);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$updateTime$16(this.outdoorRealmDataSource, this.time, realm);
    }
}
