/*
 * Declares paired realmGet$ and realmSet$ accessors for a step-frequency record: four long values,
 * a float frequency, a pause flag and a RealmList of OutdoorGEOPointFlag entries.
 */
package io.realm;

import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;

public interface OutdoorStepFrequencyRealmProxyInterface {
    public long realmGet$gSensorSteps();
    public void realmSet$gSensorSteps(long value);
    public long realmGet$timeAxis();
    public void realmSet$timeAxis(long value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public long realmGet$currentTotalSteps();
    public void realmSet$currentTotalSteps(long value);
    public float realmGet$currentFrequency();
    public void realmSet$currentFrequency(float value);
    /**
     * Typed as RealmList, so callers receive Realm's list type, not a plain java.util.List.
     */
    public RealmList<OutdoorGEOPointFlag> realmGet$flags();
    public void realmSet$flags(RealmList<OutdoorGEOPointFlag> value);
    public boolean realmGet$isPause();
    public void realmSet$isPause(boolean value);
}
