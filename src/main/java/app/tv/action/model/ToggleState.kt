/*
 * Carries one flag that the multi-mode presenter uses to show or hide its switch button.
 */
package app.tv.action.model

class ToggleState(val enabled: Boolean = false)
