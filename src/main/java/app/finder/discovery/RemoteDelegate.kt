package app.finder.discovery

import android.os.Looper
import mesh.ble.CoapRequests
import app.finder.core.device.DeviceInfo
import kirin.device.DeviceObserver
import kirin.device.LogTag
import kirin.device.ValueStore
import device.codec.Codec
import device.codec.FieldCodecRegistry
import app.finder.core.model.FiniteDataType
import app.finder.core.model.toResourceName
import protocol.codec.ResourcesData
import r.b.a.a.b
import r.b.a.a.d_2
import r.b.a.a.i.c_2
import r.b.a.a.i.c_2.c_3
import kotlin.reflect.KClass

class RemoteDelegate(
    private val client: b,
    private val device: DeviceInfo,
    private val resources: ResourcesData,
    private val errorHandler: ((c_3?) -> Unit)? = null,
    private val logger: ((LogTag, String) -> Unit)? = null,
    private val scheduler: DeviceObserver? = null
) : ValueStore {

    private val callbacks = mutableMapOf<Codec<*>, d_2>()
    /**
     * Resource types with no registry entry are dropped silently, so they can never pass
     * findResourceType.
     */
    private val observables: MutableSet<KClass<out Codec<*>>> =
        resources.observableTypes.mapNotNull { FieldCodecRegistry.entriesByType[it]?.codecClass }.toMutableSet()
    private val writables: MutableSet<KClass<out Codec<*>>> =
        resources.writableTypes.mapNotNull { FieldCodecRegistry.entriesByType[it]?.codecClass }.toMutableSet()
    private val readables: MutableSet<KClass<out Codec<*>>> =
        resources.readableTypes.mapNotNull { FieldCodecRegistry.entriesByType[it]?.codecClass }.toMutableSet()

    /**
     * Returns the live set, so a caller holding it sees the changes made by reloadResources.
     */
    override fun types(): Set<KClass<out Codec<*>>> = observables

    override fun <T : Codec<*>> observe(clazz: KClass<T>, callback: T) {
        val type = findResourceType(clazz, types())
        log(type, "observe ${type.toResourceName()}")
        // The handle is keyed by the callback instance. Every response, successful or not, also
        // reaches errorHandler with the status it carries, which may be null.
        callbacks[callback] = CoapRequests.observe(
            client = client,
            url = CoapRequests.joinUrl(
                device.baseUrl, type.toResourceName()
            ),
            observer = { response ->
                callback.receive(response.c())
                errorHandler?.invoke(response.b())
                log(type, "observe response ${response.b()?.c} size = ${response.c()?.size}")
            },
            errorCallback = { status, msg ->
                errorHandler?.invoke(status)
                log(type, "observe error ${status?.c}: $msg")
            },
            scheduler = scheduler
        )
    }

    override fun <T : Codec<*>> cancelObserve(clazz: KClass<T>, callback: T) {
        val type = findResourceType(clazz, types())
        // A callback that was never observed has nothing to cancel, so this only logs.
        callbacks[callback]?.i()
        callbacks.remove(callback)
        log(type, "observe canceled")
    }

    override fun <T : Codec<*>> read(clazz: KClass<T>, callback: T) {
        val type = findResourceType(clazz, types())
        log(type, "read ${type.toResourceName()}")
        // Unlike observe, a failed read resets the callback codec before the error is reported.
        CoapRequests.request(
            client = client,
            code = c_2.a.GET,
            url = CoapRequests.joinUrl(
                device.baseUrl, type.toResourceName()
            ),
            responseCallback = { response ->
                callback.receive(response.c())
                errorHandler?.invoke(response.b())
                log(type, "read response ${response.b()?.c} size = ${response.c()?.size}")
            },
            errorCallback = { status, msg ->
                callback.reset()
                errorHandler?.invoke(status)
                log(type, "read error ${status?.c}: $msg")
            },
            scheduler = scheduler
        )
    }

    override fun keys(): Set<KClass<out Codec<*>>> = writables

    // Creates a codec for the type whose written bytes are sent to the device as PUT requests.
    override fun <T : Codec<*>> get(clazz: KClass<T>): T? {
        val type = findResourceType(clazz, keys())
        val url = CoapRequests.joinUrl(device.baseUrl, type.toResourceName())
        log(type, "write ${type.toResourceName()}")
        val writer: (ByteArray) -> Unit = {
            CoapRequests.request(
                client = client,
                code = c_2.a.PUT,
                url = url,
                payload = it,
                responseCallback = { response ->
                    errorHandler?.invoke(response.b())
                    log(type, "write response ${response.b()?.c}")
                },
                errorCallback = { status, msg ->
                    errorHandler?.invoke(status)
                    log(type, "write error ${status?.c}: $msg")
                }
            )
        }
        // Each call builds a fresh codec. The result is null when the type has no factory or the
        // factory yields a different codec class.
        val codec = FieldCodecRegistry.entriesByType[type]?.factory?.invoke()
        codec?.setWriter(writer)
        return codec as? T
    }

    fun dispose() {
        client.v()
        // Stored handles are dropped without calling i() on them, so a later cancelObserve only
        // logs.
        callbacks.clear()
    }

    private fun findResourceType(clazz: KClass<out Codec<*>>, types: Set<KClass<out Codec<*>>>): FiniteDataType {
        // Every public operation goes through here, so each one throws IllegalStateException off
        // the main thread or for a class outside the given set.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Main thread only!"
        }
        check(clazz in types) {
            "Illegal action: $clazz"
        }
        return FieldCodecRegistry.typesByCodec[clazz] ?: error("Illegal clazz type: $clazz")
    }

    private fun log(type: FiniteDataType, s: String) {
        logger?.invoke(LogTag.REMOTE_DELEGATE, "${device.name}[${type}]: $s")
    }

    /**
     * The sets are refilled in place rather than replaced, and observations already started are
     * left untouched.
     */
    fun reloadResources(resources: ResourcesData) {
        this.observables.clear()
        this.observables.addAll(
            resources.observableTypes.mapNotNull { FieldCodecRegistry.entriesByType[it]?.codecClass }.toMutableSet()
        )

        this.writables.clear()
        this.writables.addAll(
            resources.writableTypes.mapNotNull { FieldCodecRegistry.entriesByType[it]?.codecClass }.toMutableSet()
        )

        this.readables.clear()
        this.readables.addAll(
            resources.readableTypes.mapNotNull { FieldCodecRegistry.entriesByType[it]?.codecClass }.toMutableSet()
        )
    }
}
