/*
 * Defers storing a total step count: create binds a data source and the int, and execute passes it
 * with the supplied Realm to updateTotalStep.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class UpdateTotalStepTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  /**
   * Passed unchanged; no range check is made here.
   */
  private final int totalStep;

  private UpdateTotalStepTransaction(OutdoorRealmDataSource dataSource, int totalStep) {
    this.dataSource = dataSource;
    this.totalStep = totalStep;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource, int totalStep) {
    return new UpdateTotalStepTransaction(dataSource, totalStep);
  }

  @Override
  public void execute(Realm realm) {
    dataSource.updateTotalStep(totalStep, realm);
  }
}
