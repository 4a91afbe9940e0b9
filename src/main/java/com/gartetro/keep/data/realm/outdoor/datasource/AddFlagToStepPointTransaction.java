/*
 * Defers setting a flag on one OutdoorStepPoint: create stores the point and flag, and execute
 * passes them with the supplied Realm to the static addFlagToStepPoint, so no data source instance
 * is needed.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;

import io.realm.Realm;

final class AddFlagToStepPointTransaction implements Realm.Transaction {

  private final OutdoorStepPoint stepPoint;
  private final int flag;

  private AddFlagToStepPointTransaction(OutdoorStepPoint stepPoint, int flag) {
    this.stepPoint = stepPoint;
    this.flag = flag;
  }

  public static Realm.Transaction create(OutdoorStepPoint stepPoint, int flag) {
    return new AddFlagToStepPointTransaction(stepPoint, flag);
  }

  @Override
  public void execute(Realm realm) {
    OutdoorRealmDataSource.addFlagToStepPoint(stepPoint, flag, realm);
  }
}
