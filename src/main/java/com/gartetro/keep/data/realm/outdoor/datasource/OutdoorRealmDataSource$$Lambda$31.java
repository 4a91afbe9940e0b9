/*
 * Wraps an outdoor activity and one raw location sample as a Realm transaction whose actual work
 * is done by a static method of OutdoorRealmDataSource, so the pair can be handed to Realm and run
 * later inside a write.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.model.outdoor.LocationRawData;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;

import io.realm.Realm;

final class OutdoorRealmDataSource$$Lambda$31 implements Realm.Transaction {
    private final OutdoorActivity outdoorActivity;
    private final LocationRawData locationRawData;

    private OutdoorRealmDataSource$$Lambda$31(OutdoorActivity outdoorActivity, LocationRawData locationRawData) {
        this.outdoorActivity = outdoorActivity;
        this.locationRawData = locationRawData;
    }

    /**
     * The constructor is private, so this is the only way to build one; each call returns a new
     * object holding the references passed in.
     */
    public static Realm.Transaction lambdaFactory$(OutdoorActivity outdoorActivity, LocationRawData locationRawData) {
        return new OutdoorRealmDataSource$$Lambda$31(outdoorActivity, locationRawData);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource._lambda$addLocationDataToActivity$39(this.outdoorActivity, this.locationRawData, realm);
    }
}
