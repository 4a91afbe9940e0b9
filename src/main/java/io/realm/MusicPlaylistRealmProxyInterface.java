/*
 * Declares Realm getter and setter pairs for six string fields and one list field. The getters
 * come first, and the setters follow in the same field order.
 */
package io.realm;

import com.gartetro.keep.data.realm.music.MusicPlaylistIds;

public interface MusicPlaylistRealmProxyInterface {
    public String realmGet$playlistId();
    public String realmGet$title();
    public String realmGet$cover();
    public String realmGet$description();
    public String realmGet$mood();
    public String realmGet$subTitle();
    /**
     * The list holds MusicPlaylistIds entries, each of which carries a musicId and a playlistId.
     */
    public RealmList<MusicPlaylistIds> realmGet$musicIds();
    public void realmSet$playlistId(String value);
    public void realmSet$title(String value);
    public void realmSet$cover(String value);
    public void realmSet$description(String value);
    public void realmSet$mood(String value);
    public void realmSet$subTitle(String value);
    public void realmSet$musicIds(RealmList<MusicPlaylistIds> value);
}
