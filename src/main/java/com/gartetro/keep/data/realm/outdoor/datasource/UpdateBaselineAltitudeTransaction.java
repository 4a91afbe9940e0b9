/*
 * Defers storing a baseline altitude: create binds a data source and the float value, and execute
 * passes it with the supplied Realm to updateBaselineAltitude, so nothing is written at creation
 * time.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class UpdateBaselineAltitudeTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  /**
   * Captured once; changing it needs a new transaction.
   */
  private final float baselineAltitude;

  private UpdateBaselineAltitudeTransaction(OutdoorRealmDataSource dataSource,
                                            float baselineAltitude) {
    this.dataSource = dataSource;
    this.baselineAltitude = baselineAltitude;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource,
                                         float baselineAltitude) {
    return new UpdateBaselineAltitudeTransaction(dataSource, baselineAltitude);
  }

  @Override
  public void execute(Realm realm) {
    dataSource.updateBaselineAltitude(baselineAltitude, realm);
  }
}
