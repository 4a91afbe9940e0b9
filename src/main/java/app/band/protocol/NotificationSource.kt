/*
 * Kinds of notification source, including incoming and cancelled calls.
 */
package app.band.protocol

/**
 * Notification source enum
 */
enum class NotificationSource {
    WECHAT,
    CALL_INCOMING,
    CALL_CANCEL,
    QQ,
    SMS,
    OTHER
}
