/*
 * Declares paired realmGet$ and realmSet$ accessors for a step-point record: a timestamp, running
 * step and distance totals, pressure, pace, an int km mark, a pause flag and a RealmList of
 * OutdoorGEOPointFlag entries.
 */
package io.realm;

import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;

public interface OutdoorStepPointRealmProxyInterface {
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public long realmGet$currentTotalSteps();
    public void realmSet$currentTotalSteps(long value);
    public float realmGet$currentTotalDistance();
    public void realmSet$currentTotalDistance(float value);
    public float realmGet$pressure();
    public void realmSet$pressure(float value);
    public long realmGet$currentPace();
    public void realmSet$currentPace(long value);
    public int realmGet$crossKmMark();
    public void realmSet$crossKmMark(int value);
    /**
     * Uses the same RealmList flag type as the step-frequency record's accessors.
     */
    public RealmList<OutdoorGEOPointFlag> realmGet$flags();
    public void realmSet$flags(RealmList<OutdoorGEOPointFlag> value);
    public boolean realmGet$isPause();
    public void realmSet$isPause(boolean value);
}
