package h.l.b.c.protocol

/**
 * 分包类型
 */
enum class FragmentType(val code: Byte) {
    /**
     * NotifyReceiver compares these codes with a packet's first byte to skip fragments. They are
     * above 0x7F, hence toByte().
     */
    NORMAL(0xc6.toByte()), //正常
    START(0xc7.toByte()), //开始标记
    MIDDLE(0xc8.toByte()), //中间标记
    END(0xc9.toByte()) //结束标记
}
