package com.gartetro.kirin.codec

import app.codec.CodecMarker
import app.codec.annotation.FieldLayout
import app.workout.model.ClientPlatform
import app.workout.model.TransportType

/**
 * What a mesh peer announces of itself, by BLE beacon service data and by multicast: platform and
 * transport codes, the IPv4 address as an int (the Wi-Fi form, lowest octet first), the CoAP port
 * and the name. Written by EndianReader in field order: 1 + 1 + 4 + 4 bytes, then the UTF-8 name.
 */
class ServiceData : CodecMarker {
    @FieldLayout(order = 0)
    private var typeCode: Byte = ClientPlatform.UNKNOWN.code

    @FieldLayout(order = 1)
    private var transportCode: Byte = TransportType.UNKNOWN.code

    @FieldLayout(order = 2)
    var ip: Int = 0

    @FieldLayout(order = 3)
    var port: Int = 0

    @FieldLayout(order = 4)
    var name: String = ""

    var type: ClientPlatform
        get() = ClientPlatform.fromCode(typeCode)
        set(value) {
            typeCode = value.code
        }

    var transportType: TransportType
        get() = TransportType.fromCode(transportCode)
        set(value) {
            transportCode = value.code
        }

    fun getId(): ClientPlatform = type

    override fun toString(): String {
        return "ServiceData(type=$type, transportType=$transportType, ip=$ip, port=$port, name='$name')"
    }
}
