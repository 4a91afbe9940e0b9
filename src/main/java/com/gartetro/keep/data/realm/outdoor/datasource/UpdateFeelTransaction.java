/*
 * Defers setting the feel value of an OutdoorActivity: create stores the activity and the int, and
 * execute calls the static updateFeel with them and the supplied Realm, holding no data source.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class UpdateFeelTransaction implements Realm.Transaction {

    private final OutdoorActivity activity;
    private final int feel;

    private UpdateFeelTransaction(OutdoorActivity activity, int feel) {
        this.activity = activity;
        this.feel = feel;
    }

    public static Realm.Transaction create(OutdoorActivity activity, int feel) {
        return new UpdateFeelTransaction(activity, feel);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource.updateFeel(activity, feel, realm);
    }
}
