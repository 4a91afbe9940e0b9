/*
 * Categories passed with every message to FinderObserver.onLog through DeviceManager's logger.
 */
package kirin.device

enum class LogTag {
    FINDER,
    FINDER_BLE,
    FINDER_MULTICAST,
    DEVICE_MESH,
    REMOTE_DELEGATE,
    SERVER,
    SERVER_BLE,
    SERVER_MULTICAST,
    LOCAL_DELEGATE,
    PING;

}
