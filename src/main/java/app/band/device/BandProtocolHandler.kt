/*
 * Sends band commands over BLE and routes the replies back to typed callbacks. Each request is
 * serialized into a RequestPayload and split into packets unless it is SHUT_DOWN. The packets are
 * written one by one on the main thread, then a blocking read follows. packetAssembler merges that
 * read's reply, which is decoded into a ResponsePayload and then into the caller's type. Pushed
 * notifications take a separate path: init dispatches them by first byte to responseHandlers,
 * which requestNotify fills. Shared LongRef boxes carry timestamps between the before, value and
 * fail callbacks so debugCallback can report elapsed times.
 */
package app.band.device

import app.band.callback.ByteResultCallback
import app.band.callback.CallbackWrappers
import app.band.callback.ResultCallback
import app.band.callback.TransferListener
import h.l.b.c.protocol.CommandType
import app.band.uuid.BandUuids
import app.codec.EndianReader
import app.util2.BleUtils
import com.gartetro.keep.band.data.DeviceInfo
import com.gartetro.keep.band.data.RequestPayload
import com.gartetro.keep.band.data.ResponsePayload
import com.gartetro.keep.band.data.params.AuthParam
import com.gartetro.keep.band.data.wrapper.ByteArrayData
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.ble.SleepRequest
import no.nordicsemi.android.ble.ValueChangedCallback
import no.nordicsemi.android.ble.WaitForValueChangedRequest
import no.nordicsemi.android.ble.WriteRequest

/**
 * 协议处理基类，负责指令的发送与接收
 */
abstract class BandProtocolHandler(
    open val dataSender: (ByteArray) -> WriteRequest,
    open val blockingReader: () -> WaitForValueChangedRequest,
    open val sleepRequest: (Long) -> SleepRequest,
    notifyCallback: ValueChangedCallback,
    val debugCallback: TransferListener
) : BandDevice {

    /**
     * Created on first access; the init block forces that access, so createAssembler runs during
     * base-class construction, before subclass properties are initialized.
     */
    private val defaultAssemblerLazy = lazy(::createAssembler)

    val defaultAssembler get() = defaultAssemblerLazy.value

    private val payloadCodec = EndianReader(endianOrder = BandUuids.BYTE_ORDER)

    val codec: EndianReader get() = payloadCodec

    /**
     * Keyed by the first byte of a payload, which is a CommandType code; there is one handler per
     * byte, and a later registration replaces the earlier one.
     */
    val responseHandlers: MutableMap<Byte, (ByteArray) -> Unit> = mutableMapOf()

    /**
     * The test given to the merger is true only when the payload's first byte has a registered
     * handler in responseHandlers.
     */
    val packetAssembler: BandDataMerger =
        BandDataMerger { payLoadData -> responseHandlers.containsKey(payLoadData[0]) }

    init {
        notifyCallback.merge(defaultAssembler)

        // 按首字节分发设备主动推送的数据
        notifyCallback.with { _, payloadData ->
            payloadData.value?.let {
                // Null or empty notifications are dropped, and so are those whose first byte has
                // no handler.
                if (it.isNotEmpty()) {
                    responseHandlers[it[0]]?.invoke(it)
                }
            }
        }
    }

    /**
     * 设置心率数据变更监听
     */
    override fun setNotifyCallback(callback: ByteResultCallback) {
        // Only registers a handler for RECEIVE_HEART_RATE pushes; nothing is written to the
        // device.
        requestNotify(CommandType.RECEIVE_HEART_RATE, CallbackWrappers.asByteArrayCallback(callback))
    }

    /**
     * 停止运动
     */
    override fun requestBond(callback: ResultCallback<Boolean>) {
        // Sends STOP_WORKOUT with no parameter, and the reply is decoded into the type that
        // CallbackWrappers.asBooleanCallback declares.
        requestRaw(CommandType.STOP_WORKOUT, CallbackWrappers.asBooleanCallback(callback))
    }

    /**
     * 读取设备信息
     */
    override fun readDeviceInfo(callback: ResultCallback<DeviceInfo>) {
        // T is DeviceInfo here, so the reply's data bytes are decoded straight into DeviceInfo.
        requestRaw(CommandType.GET_DEVICE_INFO, callback)
    }

    /**
     * 鉴权
     */
    override fun authenticate(uid: String, callback: ResultCallback<Boolean>) {
        // The AuthParam carries the uid and a key derived from it by PacketEncoder.buildKey, and
        // it is encoded as the RequestPayload body.
        requestRaw(
            CommandType.AUTHENTICATION,
            AuthParam(uid, PacketEncoder.buildKey(uid)),
            CallbackWrappers.asBooleanCallback(callback)
        )
    }

    /**
     * 获取最近一次心率
     */
    override fun readBattery(callback: ResultCallback<Byte>) {
        // Sends GET_LAST_HEART_RATE and reports the reply through the Byte wrapper from
        // CallbackWrappers.
        requestRaw(CommandType.GET_LAST_HEART_RATE, CallbackWrappers.asByteCallback(callback))
    }

    /**
     * 注册心率推送的处理
     */
    private fun requestNotify(
        type: CommandType,
        resultCallback: ResultCallback<ByteArrayData>
    ) {
        // The handler stays registered after it fires, so every later push with this code runs it
        // again; each failure path ends in onResult(null).
        responseHandlers[type.code] = fun(it: ByteArray) {
            val response = try {
                payloadCodec.decode(it, ResponsePayload::class.java)
            } catch (e: Exception) {
                debugCallback.onRequestFailed(type, e, it)

                resultCallback.onResult(null)

                return
            }

            // A null response, or one whose type byte differs from the requested code, is reported
            // as a protocol error.
            if (response != null && response.type == type.code) {
                if (ByteArrayData::class == ResponsePayload::class) {
                    @Suppress("UNCHECKED_CAST")
                    resultCallback.onResult(response as ByteArrayData)
                } else {
                    try {
                        resultCallback.onResult(
                            payloadCodec.decode(response.data, ByteArrayData::class.java)
                        )
                    } catch (e: Exception) {
                        debugCallback.onRequestFailed(type, e, response.data)

                        resultCallback.onResult(null)
                    }
                }
            } else {
                debugCallback.onRequestFailed(
                    type,
                    IllegalStateException("Protocol type error:${response?.type}"),
                    response?.data
                )

                resultCallback.onResult(null)
            }
        }
    }

    /**
     * 发送无参数请求
     *
     * @param type 请求类型
     * @param resultCallback 请求回调
     */
    private inline fun <reified T : Any> requestRaw(
        type: CommandType,
        resultCallback: ResultCallback<T>
    ) {
        requestRaw(type, null, resultCallback)
    }

    /**
     * 发送有参数请求
     *
     * @param type 请求类型
     * @param param 请求参数
     * @param resultCallback 请求回调
     */
    private inline fun <reified T : Any> requestRaw(
        type: CommandType,
        param: Any?,
        resultCallback: ResultCallback<T>
    ) {
        // Because T is reified, the reply lambda can decode response.data into the caller's
        // concrete type at runtime.
        requestInternal(
            type,
            param,
            reply@{ it: ByteArray ->
                val response = try {
                    payloadCodec.decode(it, ResponsePayload::class.java)
                } catch (e: Exception) {
                    debugCallback.onRequestFailed(type, e, it)

                    resultCallback.onResult(null)

                    return@reply
                }

                if (response != null && response.type == type.code) {
                    // When the caller asks for ResponsePayload itself, the decoded envelope is
                    // handed over as is; otherwise only its data bytes are decoded again as T.
                    if (T::class == ResponsePayload::class) {
                        @Suppress("UNCHECKED_CAST")
                        resultCallback.onResult(response as T)
                    } else {
                        try {
                            resultCallback.onResult(
                                payloadCodec.decode(response.data, T::class.java)
                            )
                        } catch (e: Exception) {
                            debugCallback.onRequestFailed(type, e, response.data)

                            resultCallback.onResult(null)
                        }
                    }
                } else {
                    debugCallback.onRequestFailed(
                        type,
                        IllegalStateException("Protocol type error:${response?.type}"),
                        response?.data
                    )

                    resultCallback.onResult(null)
                }
            },
            resultCallback
        )
    }

    /**
     * 发送控制指令的内部实现
     *
     * @param type 请求类型
     * @param param 请求参数
     * @param responseCallback 数据返回回调
     * @param progressCallback 请求进度回调
     */
    private fun requestInternal(
        type: CommandType,
        param: Any?,
        responseCallback: (ByteArray) -> Unit,
        progressCallback: ResultCallback<*>
    ) {
        // 请求参数序列化
        val requestData = try {
            // The param is encoded first and nested as the body of a RequestPayload tagged with
            // type.code. Any encoding error reports onRequestFailed with no data, resolves the
            // callback with null and sends nothing.
            payloadCodec.encode(RequestPayload(type.code, payloadCodec.encode(param)))
        } catch (e: Exception) {
            debugCallback.onRequestFailed(type, e, null)

            progressCallback.onResult(null)

            return
        }

        // 关机指令整包发送，其余指令拆分为多个数据包
        val requestPackets = mutableListOf<ByteArray>().apply {
            // SHUT_DOWN goes out as one write; all other commands are cut into packets by
            // PacketEncoder.splitPayload.
            if (type == CommandType.SHUT_DOWN) {
                add(requestData)
            } else {
                addAll(PacketEncoder.splitPayload(requestData))
            }
        }

        // requestTime marks the call itself, so the totals reported later include the time spent
        // queued before the first write starts.
        val requestTime = System.currentTimeMillis()
        // This box is shared with FirstPacketTimer, which stamps it when packet 0 starts.
        val connectTime = Ref.LongRef().apply { element = 0L }

        // 发送数据
        for ((packetIndex, packet) in requestPackets.withIndex()) {
            val sender = dataSender(packet).apply {
                before(FirstPacketTimer(packetIndex, connectTime))

                done(
                    PacketSendCallback(
                        this@BandProtocolHandler,
                        packetIndex,
                        requestPackets,
                        type,
                        requestData,
                        connectTime,
                        requestTime
                    )
                )
            }

            // Each write is enqueued from the main thread, and the read below is posted only after
            // all of them.
            BleUtils.runOnMain(PacketWriter(sender))
        }

        // 请求开始时间
        val startTime = Ref.LongRef().apply { element = 0L }

        // 请求远端信息
        val readRequest = blockingReader().apply {
            // A reply not seen within 20 000 ms fails the request.
            timeout(20 * 1000L)

            before(ConnectTimestampCallback(startTime))

            // packetAssembler joins the incoming packets into one reply, while ReadResultCallback
            // reports progress for each packet.
            merge(packetAssembler, ReadResultCallback(this@BandProtocolHandler, progressCallback))

            // Reports the time since the read started and the time since the request began. For
            // example, with requestTime 1000, read start 1200 and reply at 1500, it reports 300
            // and 500.
            with { _, responseData ->
                responseData.value?.let { responseData ->
                    debugCallback.onProgress(
                        type,
                        responseData,
                        System.currentTimeMillis() - startTime.element,
                        System.currentTimeMillis() - requestTime
                    )

                    responseCallback(responseData)
                }
            }

            fail(
                WriteCompleteCallback(
                    this@BandProtocolHandler,
                    type,
                    startTime,
                    requestTime,
                    progressCallback
                )
            )
        }

        // With a sleep argument of 0, only the read request is enqueued.
        BleUtils.runOnMain(DelayedStopTask(this, readRequest, 0L))
    }

    /**
     * Supplies the merger added to notifyCallback in init, and it is called once, on first use of
     * defaultAssembler.
     */
    abstract fun createAssembler(): BandDataMerger
}
