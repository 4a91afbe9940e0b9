/*
 * Defers flagging a geo point through a RealmResults: create binds a data source, a flag value and
 * the results, and execute forwards all three with the Realm it receives to addFlagToLastGeoPoint.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;
import io.realm.RealmResults;

final class AddFlagToLastGeoPointTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  private final int flag;
  /**
   * Stored by reference; execute uses the results as they stand when it runs, not a copy taken at
   * creation.
   */
  private final RealmResults results;

  private AddFlagToLastGeoPointTransaction(OutdoorRealmDataSource dataSource,
                                           int flag,
                                           RealmResults results) {
    this.dataSource = dataSource;
    this.flag = flag;
    this.results = results;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource,
                                         int flag,
                                         RealmResults results) {
    return new AddFlagToLastGeoPointTransaction(dataSource, flag, results);
  }

  @Override
  public void execute(Realm realm) {
    dataSource.addFlagToLastGeoPoint(flag, results, realm);
  }
}
