/*
 * Wraps one call to addAllPhases as a Realm transaction: create captures the data source and phase
 * list, and execute later passes both with the Realm it is given.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

import java.util.List;

final class AddAllPhasesTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  /**
   * Held by reference, not copied, so changes made to the list before execute runs are what
   * addAllPhases receives.
   */
  private final List phases;

  private AddAllPhasesTransaction(OutdoorRealmDataSource dataSource, List phases) {
    this.dataSource = dataSource;
    this.phases = phases;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource, List phases) {
    return new AddAllPhasesTransaction(dataSource, phases);
  }

  @Override
  public void execute(Realm realm) {
    dataSource.addAllPhases(phases, realm);
  }
}
