/*
 * Defers an updatePaceCalories call: create captures a data source and three long values, and
 * execute forwards them in order with the supplied Realm.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class UpdatePaceCaloriesTransaction implements Realm.Transaction {

  private final OutdoorRealmDataSource dataSource;
  /**
   * The three longs are positional; their order must match updatePaceCalories, since a swap still
   * compiles.
   */
  private final long first;
  private final long second;
  private final long third;

  private UpdatePaceCaloriesTransaction(OutdoorRealmDataSource dataSource,
                                        long first, long second, long third) {
    this.dataSource = dataSource;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public static Realm.Transaction create(OutdoorRealmDataSource dataSource,
                                         long first, long second, long third) {
    return new UpdatePaceCaloriesTransaction(dataSource, first, second, third);
  }

  @Override
  public void execute(Realm realm) {
    dataSource.updatePaceCalories(first, second, third, realm);
  }
}
