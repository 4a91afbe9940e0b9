/*
 * Captures a data source instance and an outdoor configuration as a Realm transaction, deferring
 * the removal of invalid records to a static OutdoorRealmDataSource method that receives both plus
 * the realm.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.model.outdoor.OutdoorConfig;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$34 implements Realm.Transaction {
    private final OutdoorRealmDataSource outdoorRealmDataSource;
    private final OutdoorConfig outdoorConfig;

    private OutdoorRealmDataSource$$Lambda$34(OutdoorRealmDataSource outdoorRealmDataSource, OutdoorConfig outdoorConfig) {
        this.outdoorRealmDataSource = outdoorRealmDataSource;
        this.outdoorConfig = outdoorConfig;
    }

    /**
     * Each call allocates a new transaction; the configuration reference is kept, not copied, so
     * later changes to it before execution are seen.
     */
    public static Realm.Transaction lambdaFactory$(OutdoorRealmDataSource outdoorRealmDataSource, OutdoorConfig outdoorConfig) {
        return new OutdoorRealmDataSource$$Lambda$34(outdoorRealmDataSource, outdoorConfig);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$removeAllInvalidRecord$42(this.outdoorRealmDataSource, this.outdoorConfig, realm);
    }
}
