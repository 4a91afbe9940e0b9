package platform.core.business.device.puncheur

/** Drops the answers a screen still waits for from the bike, when it goes to the background. */
object DeviceSubscriptions {
    fun release(state: DeviceState) = state.release()
}
