/*
 * Declares realmGet$ and realmSet$ accessors for two String fields, pairing a workout id with a
 * playlist id.
 */
package io.realm;

public interface PlaylistByWorkoutRealmProxyInterface {
    public String realmGet$workoutId();
    public void realmSet$workoutId(String value);
    public String realmGet$playlistId();
    public void realmSet$playlistId(String value);
}
