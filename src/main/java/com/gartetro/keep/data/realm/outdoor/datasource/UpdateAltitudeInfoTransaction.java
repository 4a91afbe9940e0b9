/*
 * Defers an updateAltitudeInfo call: create captures a data source and four float values, and
 * execute forwards them with the supplied Realm.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class UpdateAltitudeInfoTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  /**
   * The four floats are positional only; their meaning is fixed by updateAltitudeInfo, and
   * swapping two still compiles.
   */
  private final float first;
  private final float second;
  private final float third;
  private final float fourth;

  private UpdateAltitudeInfoTransaction(OutdoorRealmDataSource dataSource,
                                        float first, float second, float third, float fourth) {
    this.dataSource = dataSource;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource,
                                         float first, float second, float third, float fourth) {
    return new UpdateAltitudeInfoTransaction(dataSource, first, second, third, fourth);
  }

  @Override
  public void execute(Realm realm) {
    // Order first to fourth must match the parameter order of updateAltitudeInfo.
    dataSource.updateAltitudeInfo(first, second, third, fourth, realm);
  }
}
