package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

/**
 * Wraps addCompleteTargetFlag as a Realm transaction: create binds the data source, and execute
 * forwards whatever Realm it is given, so the flag is written only when the transaction runs.
 */
final class AddCompleteTargetFlagTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;

  private AddCompleteTargetFlagTransaction(OutdoorRealmDataSource dataSource) {
    this.dataSource = dataSource;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource) {
    return new AddCompleteTargetFlagTransaction(dataSource);
  }

  @Override
  public void execute(Realm realm) {
    dataSource.addCompleteTargetFlag(realm);
  }
}
