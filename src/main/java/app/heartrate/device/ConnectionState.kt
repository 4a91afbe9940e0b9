package app.heartrate.device

/** 连接状态  */
enum class ConnectionState {
    /**
     * Separate from the ConnectState that ObvetorHeartRateProvider reports to its listeners.
     */
    NONE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
