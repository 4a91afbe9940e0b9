/*
 * Defers storing an OutdoorSpecialDistancePoint: create binds it to a data source, and execute
 * passes it with the supplied Realm to addSpecialPoint.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint;

import io.realm.Realm;

final class AddSpecialPointTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  /**
   * Kept by reference from creation, so any change to the point before execute runs is what gets
   * passed on.
   */
  private final OutdoorSpecialDistancePoint specialPoint;

  private AddSpecialPointTransaction(OutdoorRealmDataSource dataSource,
                                     OutdoorSpecialDistancePoint specialPoint) {
    this.dataSource = dataSource;
    this.specialPoint = specialPoint;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource,
                                         OutdoorSpecialDistancePoint specialPoint) {
    return new AddSpecialPointTransaction(dataSource, specialPoint);
  }

  @Override
  public void execute(Realm realm) {
    dataSource.addSpecialPoint(specialPoint, realm);
  }
}
