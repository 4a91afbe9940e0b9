/*
 * Runs a low-latency BLE scan through the Nordic compat scanner and sorts each result by its
 * advertised name and address. startScan resets the per-scan state, works out the successor of the
 * filter address and schedules an optional timeout. In scanCallback, a result whose address is the
 * filter address or its successor and which lacks the B1 service only refreshes lastDevice. Any
 * other result is forwarded to both listeners the first time its address is seen. On timeout, work
 * moves to the main thread, which stops the scan and reports found and lastDevice.
 */
package app.scan

import android.bluetooth.BluetoothDevice
import android.util.Log
import app.band.callback.ScanListener
import app.band.callback.TransferListener
import app.band.device.PacketParser
import app.util2.BleUtils
import app.util2.KbLog
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * Thin wrapper around Nordic Scanner library.
 */
class ObvetorScanner(private val listener: TransferListener? = null) {
    private val tag = ObvetorScanner::class.java.simpleName
    private val scanner = BluetoothLeScannerCompat.getScanner()

    /**
     * Cleared by stopScan and by a failed start, so results arriving afterwards reach no
     * ScanListener.
     */
    private var callback: ScanListener? = null
    private var timer: Timer? = null
    private var filterAddress: String? = null
    /**
     * Set only when startScan gets a non-null filter; matchesScan ignores it whenever
     * filterAddress is null.
     */
    private var filterPrefix: String? = null
    private var startTime: Long = 0
    private var lastDevice: DeviceRecord? = null
    /**
     * Becomes true for any result, including ones the name check later rejects.
     */
    private var found = false

    /**
     * Keyed by address, so each device is forwarded at most once per scan; cleared on every
     * startScan.
     */
    private val seenDevices: MutableMap<String, BluetoothDevice> = LinkedHashMap()
    private val scanSettings: ScanSettings = buildScanSettings()
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            found = true
            KbLog.info(tag, "scan result: type: $callbackType result: $result")
            val device = result.device
            val deviceName = device.name ?: ""

            if (callbackType == ScanSettings.CALLBACK_TYPE_ALL_MATCHES &&
                ("Keep B1" == deviceName || deviceName.contains("KeepB2"))
            ) {
                // Match filtered address
                if (BleUtils.matchesScan(
                        result = result,
                        filterAddress = filterAddress,
                        filterPrefix = filterPrefix
                    )
                ) {
                    // The first match creates the record and later matches refresh its time; the
                    // return keeps the target device from being reported as a new device.
                    lastDevice?.setTimestamp(System.currentTimeMillis())
                    if (lastDevice == null) {
                        lastDevice = DeviceRecord(result.device.address, System.currentTimeMillis())
                    }
                    return
                }

                // Otherwise surface all new devices to the caller callback
                if (!seenDevices.containsKey(result.device.address)) {
                    // With a filter set, only addresses contained in the filter string get
                    // through. An example is the filter address itself when matchesScan rejected
                    // it because it advertises the B1 service.
                    if (filterAddress != null && filterAddress?.contains(result.device.address) != true) {
                        // Returns before the address is stored, so the same device is checked
                        // again on every later result.
                        return
                    }
                    Log.e("scanner", "before scan result = ${result.device.name}")
                    // Forwarding a new device drops any target record gathered so far.
                    lastDevice = null
                    // The third argument is the milliseconds elapsed since startScan.
                    listener?.onSegment(result.device.address, result.rssi, System.currentTimeMillis() - startTime)
                    callback?.onDeviceScanned(
                        result.device,
                        result.rssi,
                        PacketParser.parseScanResult(result),
                        result
                    )
                }
                seenDevices[result.device.address] = result.device
            }
        }
    }

    /**
     * Start scanning (timeout seconds, filterAddress optional).
     */
    fun startScan(callback: ScanListener?, timeout: Int, filterAddress: String?) {
        KbLog.info(tag, "start scan")
        this.callback = callback
        seenDevices.clear()
        startTime = System.currentTimeMillis()
        lastDevice = null
        this.filterAddress = filterAddress
        if (filterAddress != null) {
            filterPrefix = BleUtils.nextAddress(filterAddress)
        }
        found = false
        try {
            // Stops any scan using this callback before starting again; the null filter list
            // leaves all filtering to scanCallback.
            scanner.stopScan(scanCallback)
            scanner.startScan(null, scanSettings, scanCallback)
        } catch (ignore: Exception) {
            // On failure, reports found as false and lastDevice as null, then drops the callback
            // and schedules no timer.
            callback?.onStateChanged(found, lastDevice)
            this.callback = null
            return
        }
        listener?.onPaused(filterAddress)
        // Cancels the previous timeout so only the newest one fires. A timeout of 0 or less leaves
        // the scan running until stopScan; a timeout of 10 stops it after 10000 ms.
        timer?.cancel()
        if (timeout <= 0) {
            return
        }
        timer = Timer()
        timer?.schedule(ScanTimeoutTask(callback, filterAddress), timeout * 1000L)
    }

    fun stopScan() {
        KbLog.info(tag, "stop scan")
        // Cleared first, so results arriving during shutdown are not delivered; errors from
        // stopping are ignored.
        callback = null
        try {
            scanner.stopScan(scanCallback)
        } catch (ignore: Exception) {
        }
        timer?.cancel()
        listener?.onFinish(filterAddress)
    }

    /**
     * Keeps the callback and filter from the time of the start, because stopScan nulls the field
     * before the result is reported.
     */
    private inner class ScanTimeoutTask(
        private val callback: ScanListener?,
        private val filterAddress: String?
    ) : TimerTask() {
        override fun run() {
            // TimerTask runs on the timer's thread; posting moves the stop and the callbacks to
            // the main looper.
            BleUtils.runOnMain(ScanStopRunnable())
        }

        private inner class ScanStopRunnable : Runnable {
            override fun run() {
                stopScan()
                callback?.onStateChanged(found, lastDevice)
                listener?.onStart(filterAddress)
            }
        }
    }

    /**
     * Report delay 0 delivers each result at once, without batching, and hardware filtering is
     * off, so every advertisement reaches scanCallback.
     */
    private fun buildScanSettings(): ScanSettings {
        val builder = ScanSettings.Builder()
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        builder.setReportDelay(0)
        builder.setUseHardwareBatchingIfSupported(false)
        builder.setUseHardwareFilteringIfSupported(false)
        return builder.build()
    }
}
