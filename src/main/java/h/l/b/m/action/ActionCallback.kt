/*
 * Declares one action with no arguments, run through perform.
 */
package h.l.b.m.action

interface ActionCallback {
    fun perform()
}
