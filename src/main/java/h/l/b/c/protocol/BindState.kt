/*
 * Pairs each binding state with a one-byte code; 0x91 is narrowed to the byte -111.
 */
package h.l.b.c.protocol

/**
 * 绑定状态
 */
enum class BindState(val code: Byte) {
    NEVER_BIND(0x23),
    BIND_NOT_CONNECTED(0x35), // 已经绑定过，未连接
    READY_FOR_PAIRING(0x91.toByte()) // 准备好配对
}
