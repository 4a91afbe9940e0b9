/*
 * Declares realmGet$ and realmSet$ accessors for three String fields: a workout id, a url and a
 * music id.
 */
package io.realm;

public interface WorkoutMusicRealmProxyInterface {
    public String realmGet$workoutId();
    public void realmSet$workoutId(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$musicId();
    public void realmSet$musicId(String value);
}
