/*
 * Packages an OutdoorCrossKmPoint as a Realm transaction: create binds the point to a data source,
 * and nothing happens until execute, which passes the point and the supplied Realm to
 * addCrossMark.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint;

import io.realm.Realm;

final class AddCrossMarkTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  /**
   * Captured at creation; the same instance is handed to addCrossMark each time execute runs.
   */
  private final OutdoorCrossKmPoint crossKmPoint;

  private AddCrossMarkTransaction(OutdoorRealmDataSource dataSource,
                                  OutdoorCrossKmPoint crossKmPoint) {
    this.dataSource = dataSource;
    this.crossKmPoint = crossKmPoint;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource,
                                         OutdoorCrossKmPoint crossKmPoint) {
    return new AddCrossMarkTransaction(dataSource, crossKmPoint);
  }

  @Override
  public void execute(Realm realm) {
    dataSource.addCrossMark(crossKmPoint, realm);
  }
}
