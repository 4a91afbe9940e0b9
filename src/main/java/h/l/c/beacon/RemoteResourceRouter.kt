/*
 * Exposes locally registered codec types as CoAP resources on the given server: one resource per
 * DataField name, plus a "q" resource that lists which fields can be read, written or deleted.
 * subscribe registers a reader callback and an observable resource, and post registers one
 * writable instance. Incoming GET, PUT and DELETE requests look up the codec for the field, match
 * the requester with remoteDeviceMatcher, and hand the work to the main handler. Every response is
 * reported to eventSink through notifyRemote.
 */
package h.l.c.beacon

import android.os.Looper
import kirin.device.DeviceInfo2
import kirin.device.DeviceObserver
import kirin.device.EventBus
import kirin.device.LogTag
import device.codec.Codec
import device.codec.FieldCodecRegistry.fieldCodecs
import device.codec.FieldCodecRegistry.fieldsByCodec
import mesh.ble.CoapRequests.coapUrl
import mesh.ble.CoapRequests.mainHandler
import app.workout.model.DataField
import app.workout.model.toKirinName
import protocol.codec.PayloadCodec
import protocol.codec.ResourcesData
import org.eclipse.californium.core.CoapResource
import org.eclipse.californium.core.coap.CoAP
import org.eclipse.californium.core.server.resources.CoapExchange
import kotlin.reflect.KClass

class RemoteResourceRouter(
        private val server: ServerController,
        private val remoteDeviceMatcher: (String) -> DeviceInfo2?,
        private val logger: (LogTag, String) -> Unit,
        private val eventSink: DeviceObserver?
) : EventBus {

    val readerTypes: Set<KClass<out Codec<*>>>
        get() = readers.keys

    val writableTypes: Set<KClass<out Codec<*>>>
        get() = writables.keys

    val deleterTypes: Set<KClass<out Codec<*>>>
        get() = deleters.keys

    /**
     * A reader receives a new codec for each GET and answers that request through the codec's emit
     * callback.
     */
    private val readers = mutableMapOf<KClass<out Codec<*>>, (Codec<*>) -> Unit>()
    private val writables = mutableMapOf<KClass<out Codec<*>>, Codec<*>>()
    private val deleters = mutableMapOf<KClass<out Codec<*>>, (DeviceInfo2?) -> Unit>()

    /**
     * Keyed by field name, so repeated subscribe or post calls for the same field reuse one
     * resource and add it to the server only once.
     */
    private val handlersByPath = mutableMapOf<String, CoapResource>()

    override fun <T : Codec<*>> subscribe(clazz: KClass<T>, reader: (T) -> Unit) {
        val type = clazz.resolveType()
        @Suppress("UNCHECKED_CAST")
        readers[clazz] = reader as (Codec<*>) -> Unit
        // If post already created the resource, subscribe reuses it and only switches on
        // observation; server.add runs only for a new handler.
        val handler = handlersByPath[type.toKirinName()]
        handlersByPath[type.toKirinName()] = (handler ?: ResourceHandler(type)).apply {
            setObservable(true)
            attributes.setObservable()
            setObserveType(CoAP.Type.CON)
            if (handler == null) server.add(this)
        }
    }

    /**
     * The same writable instance serves every later put for this class until another post
     * replaces it.
     */
    override fun <T : Codec<*>> post(clazz: KClass<T>, writable: T) {
        val type = clazz.resolveType()
        writables[clazz] = writable
        // A resource created here is not made observable; a later subscribe for the same field
        // turns observation on.
        handlersByPath[type.toKirinName()] = handlersByPath[type.toKirinName()] ?: ResourceHandler(type).apply {
            server.add(this)
        }
    }

    override fun <T : Codec<*>> unsubscribe(clazz: KClass<T>) {
        val type = clazz.resolveType()
        // Only signals a change to observers of the resource; the reader entry and the resource
        // stay registered.
        handlersByPath[type.toKirinName()]?.changed()
    }

    private fun <T : Codec<*>> KClass<T>.resolveType(): DataField {
        // Registration calls must run on the main thread; any other thread gets an
        // IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Main thread only!")
        }
        // A codec class with no entry in fieldsByCodec is rejected rather than given a resource.
        return fieldsByCodec[this] ?: throw IllegalStateException("Illegal clazz type: ${this.simpleName}")
    }

    init {
        server.add(QueryHandler())
    }

    private inner class QueryHandler : CoapResource("q") {
        override fun handleGET(exchange: CoapExchange?) {
            logger(LogTag.LOCAL_DELEGATE, "Handle query")
            // mapNotNull drops registered classes that have no field mapping, so the answer lists
            // only known fields.
            val reading = readerTypes.mapNotNull { fieldsByCodec[it] }.toSet()
            val writing = writableTypes.mapNotNull { fieldsByCodec[it] }.toSet()
            val deletions = deleterTypes.mapNotNull { fieldsByCodec[it] }.toSet()
            val resources = ResourcesData(reading, writing, deletions)
            exchange?.respond(CoAP.ResponseCode.VALID, PayloadCodec.encodeResources(resources))
            notifyRemote(exchange, path, CoAP.ResponseCode.VALID)
        }
    }

    private inner class ResourceHandler(val type: DataField) : CoapResource(type.toKirinName()) {
        override fun handleGET(exchange: CoapExchange?) {
            logger(LogTag.LOCAL_DELEGATE, "Handle get $type")
            // A field without a codec descriptor is answered with METHOD_NOT_ALLOWED.
            val deviceDesc = fieldCodecs[type]
            val device = remoteDeviceMatcher(exchange.coapUrl())
            if (deviceDesc == null) {
                exchange?.respond(CoAP.ResponseCode.METHOD_NOT_ALLOWED)
                notifyRemote(exchange, path, CoAP.ResponseCode.METHOD_NOT_ALLOWED)
            } else {
                val codec = deviceDesc.constructor()
                codec.bindDevice(device)
                // The response is sent only when the codec emits, so a GET stays unanswered here
                // if no reader is registered for the class or the reader never emits.
                codec.onEmit {
                    exchange?.respond(CoAP.ResponseCode.VALID, it)
                    notifyRemote(exchange, path, CoAP.ResponseCode.VALID)
                }
                mainHandler.post {
                    readers[deviceDesc.clazz]?.invoke(codec)
                }
            }
        }

        override fun handleDELETE(exchange: CoapExchange?) {
            logger(LogTag.LOCAL_DELEGATE, "Handle delete $type")
            val deviceDesc = fieldCodecs[type]
            // A missing descriptor gives a null key, the lookup finds nothing, and the request
            // falls through to METHOD_NOT_ALLOWED.
            deleters[deviceDesc?.clazz]?.let {
                mainHandler.post {
                    val device = remoteDeviceMatcher(exchange.coapUrl())
                    it.invoke(device)
                }
                // VALID is sent at once, before the posted deleter has run on the main thread.
                exchange?.respond(CoAP.ResponseCode.VALID)
                notifyRemote(exchange, path, CoAP.ResponseCode.VALID)
            } ?: run {
                exchange?.respond(CoAP.ResponseCode.METHOD_NOT_ALLOWED)
                notifyRemote(exchange, path, CoAP.ResponseCode.METHOD_NOT_ALLOWED)
            }
        }

        override fun handlePUT(exchange: CoapExchange?) {
            logger(LogTag.LOCAL_DELEGATE, "Handle put $type")
            val deviceDesc = fieldCodecs[type]
            val bytes = exchange?.requestPayload
            // Either no writable for the class or a null payload leads to METHOD_NOT_ALLOWED
            // below.
            writables[deviceDesc?.clazz]?.let { writable ->
                if (bytes != null) {
                    mainHandler.post {
                        val device = remoteDeviceMatcher(exchange.coapUrl())
                        // The one shared writable is rebound to the current requester's device
                        // before each payload is delivered.
                        writable.bindDevice(device)
                        writable.receive(bytes)
                    }
                    // The reply does not wait for receive, so a failure inside it does not reach
                    // the client.
                    exchange?.respond(CoAP.ResponseCode.VALID)
                    notifyRemote(exchange, path, CoAP.ResponseCode.VALID)
                    return
                }
            }
            exchange?.respond(CoAP.ResponseCode.METHOD_NOT_ALLOWED)
            notifyRemote(exchange, path, CoAP.ResponseCode.METHOD_NOT_ALLOWED)
        }
    }

    private fun notifyRemote(exchange: CoapExchange?, path: String, respCode: CoAP.ResponseCode) {
        if (exchange == null) return
        // The requester is matched on the calling thread, and the event, carrying the request
        // method and the response code names, is delivered on the main thread.
        val device = remoteDeviceMatcher(exchange.coapUrl())
        mainHandler.post {
            eventSink?.onDeviceEvent(device, path, exchange.requestCode.name, respCode.name)
        }
    }

}
