package app.finder.discovery

import com.gartetro.kirin.codec.ServiceData
import app.codec.EndianReader
import kirin.device.LogTag
import mesh.ble.mainHandler
import r.b.a.a.e_2
import r.b.a.a.g_2
import r.b.a.a.i.c_2
import r.b.a.a.j.b
import r.b.a.a.l.c.a
import r.b.a.b.t_2
import r.b.a.b.u.i_2

class MulticastServer(
    val logger: (LogTag, String) -> Unit,
    private val deviceCallback: (data: ServiceData, rssi: Int?) -> Unit
) : g_2() {

    private var anyAddressEndpoint: t_2? = null
    private var interfaceEndpoint: t_2? = null

    init {
        // Runs at construction, so endpoints and the listener exist before g() is first called.
        configure()
    }

    override fun g() {
        // If the first start throws, the later endpoint and super.g() are skipped; "Start" is
        // still logged afterwards.
        try {
            anyAddressEndpoint?.start()
            interfaceEndpoint?.start()
            super.g()
        } catch (e: Exception) {
            logger(LogTag.SERVER_MULTICAST, "Start error ${e.message}")
        }
        logger(LogTag.SERVER_MULTICAST, "Start")
    }

    override fun h() {
        anyAddressEndpoint?.stop()
        interfaceEndpoint?.stop()
        super.h()

        logger(LogTag.SERVER_MULTICAST, "Stop")
    }

    private fun configure() {
        // interfaceEndpoint has not been created yet at this point
        val multicast =
            b.m_2()
                .apply { b(interfaceEndpoint) }
                .a()

        val anyAddress =
            t_2.b()
                .apply { b(c_2.b_3, 19501) }
                .a()
        anyAddressEndpoint = anyAddress
        multicast.N(anyAddress)
        val fanAddress = i_2.a()
        // When i_2.a() returns null, only the any-address endpoint is registered.
        if (fanAddress != null) {
            val interfaceAddress = t_2.b()
                .apply { b(fanAddress, 19501) }
                .a()
            interfaceEndpoint = interfaceAddress
            multicast.N(interfaceAddress)
        }

        c(multicast)

        b(MulticastListener())

        logger(LogTag.SERVER_MULTICAST, "Init")
    }


    private inner class MulticastListener : e_2("kirin") {
        override fun y(message: a?) {
            // Both entry points share one handler, so messages are treated the same either way.
            z(message)
        }

        override fun z(message: a?) {
            if (message == null || !message.g()) {
                return
            }
            val bytes = message.e() ?: return
            // Undecodable payloads return early and are never marked VALID.
            val serviceData = try {
                EndianReader.DEFAULT.decode(bytes, ServiceData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            // Posted so the callback and downstream listeners run on mainHandler; the null rssi
            // marks a LAN find.
            mainHandler.post {
                deviceCallback(serviceData, null)
            }
            message.h(c_2.c_3.VALID)

            logger(LogTag.FINDER_MULTICAST, "Server found: $serviceData")
        }
    }
}
