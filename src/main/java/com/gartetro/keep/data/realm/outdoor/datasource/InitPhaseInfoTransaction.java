/*
 * Defers initialising phase information from a String: create binds the data source and text, and
 * execute passes both with the supplied Realm to initPhaseInfo; no parsing or null check happens
 * here.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class InitPhaseInfoTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  private final String phaseInfo;

  private InitPhaseInfoTransaction(OutdoorRealmDataSource dataSource, String phaseInfo) {
    this.dataSource = dataSource;
    this.phaseInfo = phaseInfo;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource, String phaseInfo) {
    return new InitPhaseInfoTransaction(dataSource, phaseInfo);
  }

  @Override
  public void execute(Realm realm) {
    dataSource.initPhaseInfo(phaseInfo, realm);
  }
}
