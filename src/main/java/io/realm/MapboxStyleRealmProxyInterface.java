/*
 * Declares the Realm getter and setter for a single string id.
 */
package io.realm;

public interface MapboxStyleRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
}
