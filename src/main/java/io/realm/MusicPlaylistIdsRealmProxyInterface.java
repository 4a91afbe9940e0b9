package io.realm;

/**
 * Declares Realm getters and setters for two string fields, musicId and playlistId.
 */
public interface MusicPlaylistIdsRealmProxyInterface {
    public String realmGet$musicId();
    public String realmGet$playlistId();
    public void realmSet$musicId(String value);
    public void realmSet$playlistId(String value);
}
