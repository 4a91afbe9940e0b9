/*
 * Bundles a data source instance, a goal type string and a goal value into a Realm transaction
 * that delegates to the static target-goal update of OutdoorRealmDataSource, passing the realm
 * last.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$4 implements Realm.Transaction {
    private final OutdoorRealmDataSource outdoorRealmDataSource;
    private final String goalType;
    private final float goalValue;

    private OutdoorRealmDataSource$$Lambda$4(OutdoorRealmDataSource outdoorRealmDataSource, String str, float f) {
        this.outdoorRealmDataSource = outdoorRealmDataSource;
        // A null or empty string is stored and forwarded unchanged; nothing here checks it.
        this.goalType = str;
        this.goalValue = f;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorRealmDataSource outdoorRealmDataSource, String str, float f) {
        return new OutdoorRealmDataSource$$Lambda$4(outdoorRealmDataSource, str, f);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$updateTargetGoalType$12(this.outdoorRealmDataSource, this.goalType, this.goalValue, realm);
    }
}
