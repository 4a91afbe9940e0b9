/*
 * Defers storing an average step frequency: create binds a data source and the float value, and
 * execute forwards it with the supplied Realm to updateAverageStepFrequency.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class UpdateAverageStepFrequencyTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  /**
   * Passed unchanged; NaN, negative or zero values are not filtered here, so whatever the caller
   * computed reaches the data source.
   */
  private final float averageStepFrequency;

  private UpdateAverageStepFrequencyTransaction(OutdoorRealmDataSource dataSource,
                                                float averageStepFrequency) {
    this.dataSource = dataSource;
    this.averageStepFrequency = averageStepFrequency;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource,
                                         float averageStepFrequency) {
    return new UpdateAverageStepFrequencyTransaction(dataSource, averageStepFrequency);
  }

  @Override
  public void execute(Realm realm) {
    dataSource.updateAverageStepFrequency(averageStepFrequency, realm);
  }
}
