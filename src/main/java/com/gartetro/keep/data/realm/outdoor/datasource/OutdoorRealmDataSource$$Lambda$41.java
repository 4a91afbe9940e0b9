/*
 * Adapts a completion listener to Realm's success callback, so that when an asynchronous
 * transaction commits, a static OutdoorRealmDataSource method receives the listener and can notify
 * it.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.common.listeners.OnCompleteListener;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$41 implements Realm.Transaction.OnSuccess {
    private final OnCompleteListener onCompleteListener;

    private OutdoorRealmDataSource$$Lambda$41(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public static Realm.Transaction.OnSuccess lambdaFactory$(OnCompleteListener onCompleteListener) {
        return new OutdoorRealmDataSource$$Lambda$41(onCompleteListener);
    }

    /**
     * Realm calls this only after the transaction has committed; on failure it is not reached.
     */
    @Override
    public void onSuccess() {
        OutdoorRealmDataSource._lambda$executeTransactionInnerAsync$49(this.onCompleteListener);
    }
}
