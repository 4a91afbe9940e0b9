/*
 * Turns a transaction request into a Runnable: create binds a data source, a transaction and a
 * completion listener, and run calls runTransactionAsync with the transaction and listener. The
 * thread that runs it is chosen by whoever schedules the Runnable; this class only delays the call
 * until then.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.common.listeners.OnCompleteListener;

import io.realm.Realm;

final class ExecuteTransactionAsyncRunnable implements Runnable {

    private final OutdoorRealmDataSource dataSource;
    private final Realm.Transaction transaction;
    /**
     * Passed on untouched; this class never calls it, so when it fires depends on
     * runTransactionAsync.
     */
    private final OnCompleteListener listener;

    private ExecuteTransactionAsyncRunnable(OutdoorRealmDataSource dataSource,
                                            Realm.Transaction transaction,
                                            OnCompleteListener listener) {
        this.dataSource = dataSource;
        this.transaction = transaction;
        this.listener = listener;
    }

    public static Runnable create(OutdoorRealmDataSource dataSource,
                                  Realm.Transaction transaction,
                                  OnCompleteListener listener) {
        return new ExecuteTransactionAsyncRunnable(dataSource, transaction, listener);
    }

    @Override
    public void run() {
        dataSource.runTransactionAsync(transaction, listener);
    }
}
