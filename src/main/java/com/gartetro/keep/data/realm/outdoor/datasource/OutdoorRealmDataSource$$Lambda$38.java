/*
 * Wraps a single step-frequency object as a Realm transaction that, on execution, passes it with
 * the realm to a static OutdoorRealmDataSource helper for pausing the last step frequency.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$38 implements Realm.Transaction {
    /**
     * The only captured value; no data source instance is needed because the target method takes
     * none.
     */
    private final OutdoorStepFrequency outdoorStepFrequency;

    private OutdoorRealmDataSource$$Lambda$38(OutdoorStepFrequency outdoorStepFrequency) {
        this.outdoorStepFrequency = outdoorStepFrequency;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorStepFrequency outdoorStepFrequency) {
        return new OutdoorRealmDataSource$$Lambda$38(outdoorStepFrequency);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$setPauseForLastOutdoorStepFrequency$46(this.outdoorStepFrequency, realm);
    }
}
