/*
 * Declaration order matters, because writeSetting sends the ordinal as the sport byte, so RUN goes
 * out as 1.
 */
package h.l.b.c.protocol

/**
 * 运动类型
 */
enum class SportType {
    TRAIN, RUN, WALK, CYCLE, YOGA
}
