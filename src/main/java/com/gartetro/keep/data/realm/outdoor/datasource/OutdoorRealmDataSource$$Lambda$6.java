/*
 * Wraps a data source instance and a raw distance as a Realm transaction; on execution they go,
 * with the realm last, to the static raw-distance update of OutdoorRealmDataSource.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$6 implements Realm.Transaction {
    private final OutdoorRealmDataSource outdoorRealmDataSource;
    private final float rawDistance;

    private OutdoorRealmDataSource$$Lambda$6(OutdoorRealmDataSource outdoorRealmDataSource, float f) {
        this.outdoorRealmDataSource = outdoorRealmDataSource;
        this.rawDistance = f;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorRealmDataSource outdoorRealmDataSource, float f) {
        return new OutdoorRealmDataSource$$Lambda$6(outdoorRealmDataSource, f);
    }

    /**
     * Nothing is written until Realm invokes this inside the write transaction it opened.
     */
    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$updateRawDistance$14(this.outdoorRealmDataSource, this.rawDistance, realm);
    }
}
