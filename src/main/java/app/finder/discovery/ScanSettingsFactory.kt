/*
 * Supplies BLE scan settings as a no-argument function, so BleBeaconScanner can pass it to lazy:
 * legacy advertisements, balanced mode, each result reported at once without hardware batching.
 */
package app.finder.discovery

import no.nordicsemi.android.support.v18.scanner.ScanSettings

internal object ScanSettingsFactory : () -> ScanSettings {
    override fun invoke(): ScanSettings {
        return ScanSettings.Builder()
            .apply {
                setLegacy(true)
                setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                setReportDelay(0)
                setUseHardwareBatchingIfSupported(false)
            }
            .build()
    }
}
