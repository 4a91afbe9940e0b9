/*
 * Packages a data source instance and one step-frequency object as a Realm transaction; when Realm
 * runs it inside a write, all three values, the realm last, go to a static OutdoorRealmDataSource
 * method that adds the step-frequency data.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$36 implements Realm.Transaction {
    private final OutdoorRealmDataSource outdoorRealmDataSource;
    private final OutdoorStepFrequency outdoorStepFrequency;

    private OutdoorRealmDataSource$$Lambda$36(OutdoorRealmDataSource outdoorRealmDataSource, OutdoorStepFrequency outdoorStepFrequency) {
        this.outdoorRealmDataSource = outdoorRealmDataSource;
        this.outdoorStepFrequency = outdoorStepFrequency;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorRealmDataSource outdoorRealmDataSource, OutdoorStepFrequency outdoorStepFrequency) {
        return new OutdoorRealmDataSource$$Lambda$36(outdoorRealmDataSource, outdoorStepFrequency);
    }

    /**
     * Realm calls this with the realm of the open transaction; no work happens until then, so
     * building the object changes nothing.
     */
    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$addStepFrequencyData$44(this.outdoorRealmDataSource, this.outdoorStepFrequency, realm);
    }
}
