/*
 * Declares Realm getter and setter pairs for three fields: two strings and a long time value.
 */
package io.realm;

public interface EventDataWrapperRealmProxyInterface {
    public String realmGet$userId();
    public String realmGet$eventData();
    public long realmGet$time();
    public void realmSet$userId(String value);
    public void realmSet$eventData(String value);
    public void realmSet$time(long value);
}
