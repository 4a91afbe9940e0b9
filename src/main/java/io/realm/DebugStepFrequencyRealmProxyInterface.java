/*
 * Declares the Realm getter and setter for one list field that holds OutdoorStepFrequency objects.
 */
package io.realm;

import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;

public interface DebugStepFrequencyRealmProxyInterface {
    public RealmList<OutdoorStepFrequency> realmGet$stepFrequencies();
    public void realmSet$stepFrequencies(RealmList<OutdoorStepFrequency> value);
}
