/*
 * Defers setting the uploaded state of an OutdoorActivity: create stores the activity and boolean,
 * and execute calls the static updateUploaded with them and the supplied Realm.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class UpdateUploadedTransaction implements Realm.Transaction {

    private final OutdoorActivity activity;
    /**
     * Both true and false are forwarded, so the same class can set or clear the state.
     */
    private final boolean uploaded;

    private UpdateUploadedTransaction(OutdoorActivity activity, boolean uploaded) {
        this.activity = activity;
        this.uploaded = uploaded;
    }

    public static Realm.Transaction create(OutdoorActivity activity, boolean uploaded) {
        return new UpdateUploadedTransaction(activity, uploaded);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource.updateUploaded(activity, uploaded, realm);
    }
}
