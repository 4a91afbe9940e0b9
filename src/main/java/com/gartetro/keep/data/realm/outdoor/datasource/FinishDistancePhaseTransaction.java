/*
 * Defers finishing a distance phase: create captures a data source, a LocationRawData sample, an
 * OutdoorPhase and an index, and execute forwards all of them with the supplied Realm to
 * finishDistancePhase.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;

import io.realm.Realm;

final class FinishDistancePhaseTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  private final LocationRawData data;
  private final OutdoorPhase phase;
  /**
   * Passed through unchanged; this class neither checks its range nor ties it to the phase.
   */
  private final int index;

  private FinishDistancePhaseTransaction(OutdoorRealmDataSource dataSource,
                                         LocationRawData data,
                                         OutdoorPhase phase,
                                         int index) {
    this.dataSource = dataSource;
    this.data = data;
    this.phase = phase;
    this.index = index;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource,
                                         LocationRawData data,
                                         OutdoorPhase phase,
                                         int index) {
    return new FinishDistancePhaseTransaction(dataSource, data, phase, index);
  }

  @Override
  public void execute(Realm realm) {
    // Argument order data, phase, index, realm matches the constructor; keep both in step if the
    // target signature changes.
    dataSource.finishDistancePhase(data, phase, index, realm);
  }
}
