/*
 * Defers an updateInfoFlower call for an OutdoorActivity: create stores the activity and string,
 * and execute passes them with the supplied Realm to the static updateInfoFlower. A null string is
 * forwarded as is.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class UpdateInfoFlowerTransaction implements Realm.Transaction {

    private final OutdoorActivity activity;
    private final String flower;

    private UpdateInfoFlowerTransaction(OutdoorActivity activity, String flower) {
        this.activity = activity;
        this.flower = flower;
    }

    public static Realm.Transaction create(OutdoorActivity activity, String flower) {
        return new UpdateInfoFlowerTransaction(activity, flower);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource.updateInfoFlower(activity, flower, realm);
    }
}
