/*
 * Packages a data source instance and a stride coefficient into a Realm transaction whose body is
 * the static stride-coefficient update in OutdoorRealmDataSource, called with both values and the
 * realm.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$7 implements Realm.Transaction {
    private final OutdoorRealmDataSource outdoorRealmDataSource;
    private final float strideCoefficient;

    private OutdoorRealmDataSource$$Lambda$7(OutdoorRealmDataSource outdoorRealmDataSource, float f) {
        this.outdoorRealmDataSource = outdoorRealmDataSource;
        this.strideCoefficient = f;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorRealmDataSource outdoorRealmDataSource, float f) {
        return new OutdoorRealmDataSource$$Lambda$7(outdoorRealmDataSource, f);
    }

    /**
     * Realm supplies the realm of the current write; the captured float is passed exactly as
     * stored, with no scaling or range check.
     */
    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$updateStrideCoefficient$15(this.outdoorRealmDataSource, this.strideCoefficient, realm);
    }
}
