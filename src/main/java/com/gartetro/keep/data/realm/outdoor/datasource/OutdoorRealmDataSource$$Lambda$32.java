/*
 * Bundles a data source instance and an outdoor activity into a Realm transaction that, once Realm
 * runs it, forwards both plus the open realm to the static delete-record helper of
 * OutdoorRealmDataSource.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$32 implements Realm.Transaction {
    private final OutdoorRealmDataSource outdoorRealmDataSource;
    private final OutdoorActivity outdoorActivity;

    private OutdoorRealmDataSource$$Lambda$32(OutdoorRealmDataSource outdoorRealmDataSource, OutdoorActivity outdoorActivity) {
        this.outdoorRealmDataSource = outdoorRealmDataSource;
        this.outdoorActivity = outdoorActivity;
    }

    public static Realm.Transaction lambdaFactory$(OutdoorRealmDataSource outdoorRealmDataSource, OutdoorActivity outdoorActivity) {
        return new OutdoorRealmDataSource$$Lambda$32(outdoorRealmDataSource, outdoorActivity);
    }

    /**
     * The instance is passed explicitly because the target is static; Realm supplies the realm,
     * which goes last in the argument list.
     */
    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$deleteRecord$40(this.outdoorRealmDataSource, this.outdoorActivity, realm);
    }
}
