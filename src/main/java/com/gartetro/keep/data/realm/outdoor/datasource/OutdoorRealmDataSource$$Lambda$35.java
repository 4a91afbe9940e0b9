/*
 * Holds a query result set as a Realm transaction that, when executed, hands it with the realm to
 * a static OutdoorRealmDataSource helper for the last step frequency.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;
import io.realm.RealmResults;

final class OutdoorRealmDataSource$$Lambda$35 implements Realm.Transaction {
    /**
     * Kept without an element type and passed through untouched.
     */
    private final RealmResults realmResults;

    private OutdoorRealmDataSource$$Lambda$35(RealmResults realmResults) {
        this.realmResults = realmResults;
    }

    public static Realm.Transaction lambdaFactory$(RealmResults realmResults) {
        return new OutdoorRealmDataSource$$Lambda$35(realmResults);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$deleteLastStepFrequency$43(this.realmResults, realm);
    }
}
