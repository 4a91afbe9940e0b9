/*
 * Defers creating a record for an OutdoorActivity: create binds the activity to a data source, and
 * execute hands the activity and the Realm it receives to createNewRecord.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class CreateNewRecordTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  private final OutdoorActivity activity;

  private CreateNewRecordTransaction(OutdoorRealmDataSource dataSource, OutdoorActivity activity) {
    this.dataSource = dataSource;
    this.activity = activity;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource,
                                         OutdoorActivity activity) {
    return new CreateNewRecordTransaction(dataSource, activity);
  }

  @Override
  public void execute(Realm realm) {
    // Uses the Realm given to execute; this class opens and closes no Realm itself.
    dataSource.createNewRecord(activity, realm);
  }
}
