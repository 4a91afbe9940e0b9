package app.obvetor.ble

/**
 * States passed to ConnectionListener.onStateChanged.
 */
enum class ConnectState {

   CONNECTING, // 连接中
   BLE_OFF, // 蓝牙未打开
   CONNECTED, // 已连接
   DISCONNECTED, // 未连接
   NOT_CONNECTABLE, // 设备不可连接
   CONNECT_FAILED; // 连接失败
}
