/*
 * Presents a device's CoAP resources as a ValueStore. The get and put lists in ResourcesData are
 * mapped through FieldCodecRegistry into sets of codec classes, and those sets decide which
 * operations a caller may request. observe and read request the device's base URL joined with the
 * resource name and pass each payload to the caller's codec, while createWriter returns a codec
 * whose emitted bytes are sent as PUT requests. Observe relations are stored by codec instance so
 * that cancelObserve can cancel them. Each public operation goes through findResourceType, which
 * must run on the main thread.
 */
package app.finder.discovery

import android.os.Looper
import mesh.ble.CoapRequests
import kirin.device.DeviceInfo2
import kirin.device.DeviceObserver
import kirin.device.LogTag
import kirin.device.ValueStore
import device.codec.Codec
import device.codec.FieldCodecRegistry
import app.workout.model.DataField as FiniteDataType
import app.workout.model.toKirinName as toResourceName
import protocol.codec.ResourcesData
import org.eclipse.californium.core.CoapClient
import org.eclipse.californium.core.CoapObserveRelation
import org.eclipse.californium.core.coap.CoAP
import org.eclipse.californium.core.coap.CoAP.ResponseCode
import kotlin.reflect.KClass

class RemoteDelegate(
    private val client: CoapClient,
    private val device: DeviceInfo2,
    private val resources: ResourcesData,
    private val errorHandler: ((ResponseCode?) -> Unit)? = null,
    private val logger: ((LogTag, String) -> Unit)? = null,
    private val scheduler: DeviceObserver? = null
) : ValueStore {

    /**
     * Keyed by the callback codec instance. Observing again with the same instance replaces the
     * stored relation without cancelling the earlier one.
     */
    private val callbacks = mutableMapOf<Codec<*>, CoapObserveRelation>()
    /**
     * Resource names with no entry in FieldCodecRegistry are dropped by mapNotNull. The set is
     * mutable so that reloadResources can refill this same instance.
     */
    private val observables: MutableSet<KClass<out Codec<*>>> =
        resources.get.mapNotNull { FieldCodecRegistry.fieldCodecs[it]?.clazz }.toMutableSet()
    private val writables: MutableSet<KClass<out Codec<*>>> =
        resources.put.mapNotNull { FieldCodecRegistry.fieldCodecs[it]?.clazz }.toMutableSet()
    private val readables: MutableSet<KClass<out Codec<*>>> =
        resources.delete.mapNotNull { FieldCodecRegistry.fieldCodecs[it]?.clazz }.toMutableSet()

    /**
     * Returns the live set rather than a copy, so a caller holding it sees later reloads.
     */
    override val observableTypes: Set<KClass<out Codec<*>>> get() = observables

    override fun <T : Codec<*>> observe(clazz: KClass<T>, callback: T) {
        val type = findResourceType(clazz, observableTypes)
        log(type, "observe ${type.toResourceName()}")
        // The success path also passes response.code to errorHandler, so the handler receives
        // every status, not only failures.
        callbacks[callback] = CoapRequests.observe(
            client = client,
            url = CoapRequests.joinUrl(
                device.baseUrl, type.toResourceName()
            ),
            onSuccess = { response ->
                callback.receive(response.payload)
                errorHandler?.invoke(response.code)
                log(type, "observe response ${response.code?.value} size = ${response.payload?.size}")
            },
            onFailure = { status, msg ->
                errorHandler?.invoke(status)
                log(type, "observe error ${status?.value}: $msg")
            },
            observer = scheduler
        )
    }

    /**
     * A callback that was never observed finds no stored relation, so the method only logs. It
     * still throws if the type has left observableTypes after a reload.
     */
    override fun <T : Codec<*>> cancelObserve(clazz: KClass<T>, callback: T) {
        val type = findResourceType(clazz, observableTypes)
        callbacks[callback]?.proactiveCancel()
        callbacks.remove(callback)
        log(type, "observe canceled")
    }

    /**
     * The class is checked against observableTypes. On failure, the codec is reset before
     * errorHandler runs.
     */
    override fun <T : Codec<*>> read(clazz: KClass<T>, callback: T) {
        val type = findResourceType(clazz, observableTypes)
        log(type, "read ${type.toResourceName()}")
        CoapRequests.sendRequest(
            client = client,
            code = CoAP.Code.GET,
            url = CoapRequests.joinUrl(
                device.baseUrl, type.toResourceName()
            ),
            onSuccess = { response ->
                callback.receive(response.payload)
                errorHandler?.invoke(response.code)
                log(type, "read response ${response.code?.value} size = ${response.payload?.size}")
            },
            onFailure = { status, msg ->
                callback.reset()
                errorHandler?.invoke(status)
                log(type, "read error ${status?.value}: $msg")
            },
            observer = scheduler
        )
    }

    override val writableTypes: Set<KClass<out Codec<*>>> get() = writables

    // Creates a codec for the type whose written bytes are sent to the device as PUT requests.
    override fun <T : Codec<*>> createWriter(clazz: KClass<T>): T? {
        // The URL is computed once here, so every later emit from this codec sends a PUT to the
        // same resource.
        val type = findResourceType(clazz, writableTypes)
        val url = CoapRequests.joinUrl(device.baseUrl, type.toResourceName())
        log(type, "write ${type.toResourceName()}")
        val writer: (ByteArray) -> Unit = {
            CoapRequests.sendRequest(
                client = client,
                code = CoAP.Code.PUT,
                url = url,
                data = it,
                onSuccess = { response ->
                    errorHandler?.invoke(response.code)
                    log(type, "write response ${response.code?.value}")
                },
                onFailure = { status, msg ->
                    errorHandler?.invoke(status)
                    log(type, "write error ${status?.value}: $msg")
                }
            )
        }
        // Returns null if the registry has no constructor for the type, or if the built codec is
        // not a T.
        val codec = FieldCodecRegistry.fieldCodecs[type]?.constructor?.invoke()
        codec?.onEmit(writer)
        return codec as? T
    }

    fun dispose() {
        client.shutdown()
        // Stored handles are dropped without calling proactiveCancel() on them, so a later
        // cancelObserve only logs.
        callbacks.clear()
    }

    /**
     * The checks run in order: thread, then membership, then reverse lookup. A class that passes
     * the first two but is missing from fieldsByCodec still fails, with a different message.
     */
    private fun findResourceType(clazz: KClass<out Codec<*>>, types: Set<KClass<out Codec<*>>>): FiniteDataType {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Main thread only!"
        }
        check(clazz in types) {
            "Illegal action: $clazz"
        }
        return FieldCodecRegistry.fieldsByCodec[clazz] ?: error("Illegal clazz type: $clazz")
    }

    private fun log(type: FiniteDataType, s: String) {
        // Lines look like "<device name>[<type>]: read <resource>", all under the REMOTE_DELEGATE
        // tag.
        logger?.invoke(LogTag.REMOTE_DELEGATE, "${device.name}[${type}]: $s")
    }

    /**
     * Clears and refills each set in place. Relations already stored in callbacks are not touched,
     * so observations of removed types keep running until cancelled.
     */
    fun reloadResources(resources: ResourcesData) {
        this.observables.clear()
        this.observables.addAll(
            resources.get.mapNotNull { FieldCodecRegistry.fieldCodecs[it]?.clazz }.toMutableSet()
        )

        this.writables.clear()
        this.writables.addAll(
            resources.put.mapNotNull { FieldCodecRegistry.fieldCodecs[it]?.clazz }.toMutableSet()
        )

        this.readables.clear()
        this.readables.addAll(
            resources.delete.mapNotNull { FieldCodecRegistry.fieldCodecs[it]?.clazz }.toMutableSet()
        )
    }
}
