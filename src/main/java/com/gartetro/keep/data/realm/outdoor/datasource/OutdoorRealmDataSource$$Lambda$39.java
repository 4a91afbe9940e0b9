/*
 * Captures a data source instance plus an int and a float as a Realm transaction; when executed,
 * these go in that order with the realm to the static pace-and-speed update of
 * OutdoorRealmDataSource.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$39 implements Realm.Transaction {
    private final OutdoorRealmDataSource outdoorRealmDataSource;
    private final int intValue;
    private final float floatValue;

    private OutdoorRealmDataSource$$Lambda$39(OutdoorRealmDataSource outdoorRealmDataSource, int i, float f) {
        this.outdoorRealmDataSource = outdoorRealmDataSource;
        this.intValue = i;
        this.floatValue = f;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorRealmDataSource outdoorRealmDataSource, int i, float f) {
        return new OutdoorRealmDataSource$$Lambda$39(outdoorRealmDataSource, i, f);
    }

    /**
     * Runs inside the write Realm opened for it; the stored values are the ones given to the
     * factory, fixed for the life of this object.
     */
    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$updatePaceAndSpeed$47(this.outdoorRealmDataSource, this.intValue, this.floatValue, realm);
    }
}
