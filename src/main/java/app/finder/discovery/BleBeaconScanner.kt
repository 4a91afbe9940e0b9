/*
 * Scans Bluetooth LE advertisements, decodes the service data found under
 * MeshConstants.serviceUuid into ServiceData and hands each decoded beacon with its RSSI to the
 * scanCallback given at construction. startScan calls stopScan first, so a repeated start replaces
 * the running scan instead of registering bleScanCallback twice. Failures in start, stop and
 * decoding are caught and reported through the optional logger rather than thrown.
 */
package app.finder.discovery

import app.codec.EndianReader
import com.gartetro.kirin.codec.ServiceData
import kirin.device.LogTag
import mesh.ble.MeshConstants
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class BleBeaconScanner(
    private val logger: ((LogTag, String) -> Unit)?,
    private val scanCallback: (data: ServiceData, rssi: Int?) -> Unit
) {
    private val scanner = BluetoothLeScannerCompat.getScanner()
    /**
     * Built once, on first use, by calling ScanSettingsFactory as a function.
     */
    private val scanSettings by lazy(ScanSettingsFactory)
    /**
     * A single filter with no criteria, so every advertisement reaches onScanResult and the
     * service UUID check happens there.
     */
    private val filters = listOf(
        ScanFilter.Builder()
            .build()
    )

    private val bleScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            result.scanRecord?.getServiceData(MeshConstants.serviceUuid)?.let { bytes ->
                if (callbackType == 1) {
                    val beaconData = try {
                        EndianReader.DEFAULT.decode(bytes, ServiceData::class.java)!!
                    } catch (e: Exception) {
                        e.printStackTrace()
                        logger?.invoke(LogTag.FINDER_BLE, "Beacon decode error: $e")
                        // Leaves onScanResult, so an undecodable payload is neither passed on nor
                        // logged as found.
                        return
                    }
                    scanCallback(beaconData, result.rssi)
                    logger?.invoke(LogTag.FINDER_BLE, "Beacon found: $beaconData<${result.rssi}>")
                }
            }
        }
    }

    fun startScan() {
        stopScan()

        try {
            scanner.startScan(filters, scanSettings, bleScanCallback)
            logger?.invoke(LogTag.FINDER_BLE, "Start scan")
        } catch (e: Exception) {
            logger?.invoke(LogTag.FINDER_BLE, "Start scan failed: $e")
        }
    }

    fun stopScan() {
        try {
            scanner.stopScan(bleScanCallback)
            logger?.invoke(LogTag.FINDER_BLE, "Stop scan")
        } catch (e: Exception) {
            logger?.invoke(LogTag.FINDER_BLE, "Stop scan failed: $e")
        }
    }
}
