package platform.core.base.link.error

/** How a request to the bike ended: answered (the answer's result byte: 0 is NONE), unanswered in time, or not sent for want of a link. */
enum class DeviceErrorCode {
    NONE, FAILED, REQUEST_TIMEOUT, DISCONNECTED;

    companion object {
        fun of(result: Int) = if (result == 0) NONE else FAILED
    }
}
