package app.core.base.player

import app.config.AppConfig

/**
 * Whether the video views show their player debug overlay: on in debug builds.
 */
object PlayerDebugSwitch {
    fun isEnabled() = AppConfig.debugMode
}
