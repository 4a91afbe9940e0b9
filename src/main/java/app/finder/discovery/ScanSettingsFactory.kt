package app.finder.discovery

import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * Passed to lazy, so the settings are built on first scan, not at construction.
 */
internal object ScanSettingsFactory : () -> ScanSettings {
    override fun invoke(): ScanSettings {
        return ScanSettings.Builder()
            .apply {
                d(true)
                j(1)
                setReportDelay(0)
                k(false)
            }
            .build()
    }
}
