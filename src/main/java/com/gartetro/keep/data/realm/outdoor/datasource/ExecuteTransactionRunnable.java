/*
 * Wraps a Realm transaction in a Runnable: create binds a data source and transaction, and run
 * calls runTransaction with it, deferring the call until the Runnable is executed.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import io.realm.Realm;

final class ExecuteTransactionRunnable implements Runnable {

    private final OutdoorRealmDataSource dataSource;
    private final Realm.Transaction transaction;

    private ExecuteTransactionRunnable(OutdoorRealmDataSource dataSource, Realm.Transaction transaction) {
        this.dataSource = dataSource;
        this.transaction = transaction;
    }


    public static Runnable create(OutdoorRealmDataSource dataSource, Realm.Transaction transaction) {
        return new ExecuteTransactionRunnable(dataSource, transaction);
    }

    @Override
    public void run() {
        // Runs on whatever thread executes this Runnable; nothing here switches threads.
        dataSource.runTransaction(transaction);
    }
}
