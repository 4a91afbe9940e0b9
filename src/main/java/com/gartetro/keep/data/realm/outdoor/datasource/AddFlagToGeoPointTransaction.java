/*
 * Defers setting a flag on a single OutdoorGEOPoint: create stores the point and flag, and execute
 * calls the static addFlagToGeoPoint with them and the supplied Realm, so no data source instance
 * is held.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;

import io.realm.Realm;

final class AddFlagToGeoPointTransaction implements Realm.Transaction {

  private final OutdoorGEOPoint geoPoint;
  private final int flag;

  private AddFlagToGeoPointTransaction(OutdoorGEOPoint geoPoint, int flag) {
    this.geoPoint = geoPoint;
    this.flag = flag;
  }

  public static Realm.Transaction create(OutdoorGEOPoint geoPoint, int flag) {
    return new AddFlagToGeoPointTransaction(geoPoint, flag);
  }

  @Override
  public void execute(Realm realm) {
    OutdoorRealmDataSource.addFlagToGeoPoint(geoPoint, flag, realm);
  }
}
