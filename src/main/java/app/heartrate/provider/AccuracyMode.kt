package app.heartrate.provider

/**
 * ObvetorHeartRateProvider uses LOW whenever no mode has been set.
 */
enum class AccuracyMode {
    // 普通轮询模式, 通过轮询读取心率数据
    LOW,
    // 高精度连续模式(通知模式), 可连续接收设备上报的心率数据
    HIGH
}
