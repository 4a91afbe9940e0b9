/*
 * Byte codes for plan kinds, counting down from DAILY at 0x03 to CAMP_PLAN at 0x00, with NONE at
 * 0xFF.
 */
package h.l.b.c.protocol

/**
 * 训练计划类型
 */
enum class PlanType(val code: Byte) {
    DAILY(0x03),
    PLAN(0x02),
    CAMP(0x01),
    CAMP_PLAN(0x00),
    NONE(0xff.toByte())
}
