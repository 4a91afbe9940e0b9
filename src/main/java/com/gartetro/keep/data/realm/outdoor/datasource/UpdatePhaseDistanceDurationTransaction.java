/*
 * Defers setting distance and duration on an OutdoorPhase: create stores the phase and two floats,
 * and execute calls the static updatePhaseDistanceDuration with them and the supplied Realm, so no
 * data source is held.
 */
package com.gartetro.keep.data.realm.outdoor.datasource;

import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;

import io.realm.Realm;

final class UpdatePhaseDistanceDurationTransaction implements Realm.Transaction {

    private final OutdoorPhase phase;
    /**
     * Distance comes before duration in every signature here; both are float, so a swap would
     * compile silently.
     */
    private final float distance;
    private final float duration;

    private UpdatePhaseDistanceDurationTransaction(OutdoorPhase phase, float distance,
                                                   float duration) {
        this.phase = phase;
        this.distance = distance;
        this.duration = duration;
    }

    public static Realm.Transaction create(OutdoorPhase phase,
                                           float distance,
                                           float duration) {
        return new UpdatePhaseDistanceDurationTransaction(phase, distance, duration);
    }

    @Override
    public void execute(Realm realm) {
        OutdoorRealmDataSource.updatePhaseDistanceDuration(phase, distance, duration, realm);
    }
}
