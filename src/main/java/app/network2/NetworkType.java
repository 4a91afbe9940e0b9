/*
 * Connectivity categories that separate an unknown state from having no network.
 */
package app.network2;

public enum NetworkType {
    Unknown, WiFi, MobileNet, None
}
