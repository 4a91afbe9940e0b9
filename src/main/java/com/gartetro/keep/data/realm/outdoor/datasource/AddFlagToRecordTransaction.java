/*
 * Defers setting a flag on an OutdoorActivity record: create binds data source, flag and activity,
 * and execute forwards the flag and activity with the supplied Realm to the instance method
 * addFlagToRecord.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class AddFlagToRecordTransaction implements Realm.Transaction {

    private final OutdoorRealmDataSource dataSource;
    /**
     * The int flag is passed through unchanged; this class does no range check, so any value
     * reaches addFlagToRecord.
     */
    private final int flag;
    private final OutdoorActivity activity;

    private AddFlagToRecordTransaction(OutdoorRealmDataSource dataSource,
                                       int flag,
                                       OutdoorActivity activity) {
        this.dataSource = dataSource;
        this.flag = flag;
        this.activity = activity;
    }

    public static Realm.Transaction create(OutdoorRealmDataSource dataSource,
                                           int flag,
                                           OutdoorActivity activity) {
        return new AddFlagToRecordTransaction(dataSource, flag, activity);
    }

    @Override
    public void execute(Realm realm) {
        dataSource.addFlagToRecord(flag, activity, realm);
    }
}
