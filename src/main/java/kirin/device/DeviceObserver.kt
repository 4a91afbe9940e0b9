/*
 * Receives response, request-response and device events that DeviceManager's forwarder relays from
 * its scanner and server to every registered observer.
 */
package kirin.device

import util.listeners.ListenerRegistry

interface DeviceObserver: ListenerRegistry.Listener {

    fun onResponse(url: String, respCode: String, status: Int?, time: Long)

    fun onRequestResponse(url: String, reqCode: String, respCode: String, reqStatus: Int?, respStatus: Int?, time: Long)

    fun onDeviceEvent(device: DeviceInfo2?, path: String, reqCode: String, respCode: String)
}
