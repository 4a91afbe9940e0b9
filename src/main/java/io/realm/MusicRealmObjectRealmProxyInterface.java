/*
 * Declares Realm getter and setter pairs for ten fields, all typed as String. The getters come
 * first, and the setters follow in the same field order.
 */
package io.realm;

public interface MusicRealmObjectRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$name();
    /**
     * Size, status, preload and preview are also declared as String rather than as numeric or
     * boolean types.
     */
    public String realmGet$size();
    public String realmGet$status();
    public String realmGet$url();
    public String realmGet$album();
    public String realmGet$author();
    public String realmGet$mood();
    public String realmGet$preload();
    public String realmGet$preview();
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    public void realmSet$size(String value);
    public void realmSet$status(String value);
    public void realmSet$url(String value);
    public void realmSet$album(String value);
    public void realmSet$author(String value);
    public void realmSet$mood(String value);
    public void realmSet$preload(String value);
    public void realmSet$preview(String value);
}
