/*
 * Captures a data source instance and a distance as a Realm transaction that, when executed, hands
 * both with the realm to the static distance update of OutdoorRealmDataSource.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$5 implements Realm.Transaction {
    private final OutdoorRealmDataSource outdoorRealmDataSource;
    private final float distance;

    private OutdoorRealmDataSource$$Lambda$5(OutdoorRealmDataSource outdoorRealmDataSource, float f) {
        this.outdoorRealmDataSource = outdoorRealmDataSource;
        this.distance = f;
    }

    /**
     * Builds a new object on each call; the float is copied into the final field, so the value is
     * fixed from then on.
     */
    public static Realm.Transaction lambdaFactory$(OutdoorRealmDataSource outdoorRealmDataSource, float f) {
        return new OutdoorRealmDataSource$$Lambda$5(outdoorRealmDataSource, f);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$updateDistance$13(this.outdoorRealmDataSource, this.distance, realm);
    }
}
