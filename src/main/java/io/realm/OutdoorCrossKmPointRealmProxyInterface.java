/*
 * Declares getter and setter pairs for eight per-kilometre point values, each setter taking the
 * same primitive type its getter returns.
 */
package io.realm;

public interface OutdoorCrossKmPointRealmProxyInterface {
    public int realmGet$kmNO();
    public void realmSet$kmNO(int value);
    /**
     * Pace is held as a long, unlike the float duration and distance totals.
     */
    public long realmGet$kmPace();
    public void realmSet$kmPace(long value);
    public float realmGet$totalDuration();
    public void realmSet$totalDuration(float value);
    public float realmGet$totalDistance();
    public void realmSet$totalDistance(float value);
    /**
     * Coordinates and altitude use double precision.
     */
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$altitude();
    public void realmSet$altitude(double value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
}
