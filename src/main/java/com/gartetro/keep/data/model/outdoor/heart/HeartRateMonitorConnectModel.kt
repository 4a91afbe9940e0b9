/*
 * Holds heart-rate monitor scan state: a scanning flag and found devices keyed by string in
 * insertion order. Each BleDevice keeps its name, address, type, saved flag and connection status
 * private. Only heartRate can be read and written from outside, and connection status is one of
 * the three ConnectStatus values.
 */
package com.gartetro.keep.data.model.outdoor.heart

class HeartRateMonitorConnectModel {
    var isScanning = false
    // LinkedHashMap 是有序的Map，维护了插入时的顺序
    val deviceMap = LinkedHashMap<String, BleDevice>()
    val currentDeviceAddress = ""
    class BleDevice constructor(private var name: String,
                                private var address: String,
                                private var type: HeartRateType,
                                private var isSaved: Boolean = false,
                                private var connectStatus: ConnectStatus = ConnectStatus.NOT_CONNECTED,
                                var heartRate: Int = 0)

    enum class ConnectStatus {
        NOT_CONNECTED,
        CONNECTED,
        CONNECTING
    }
}
