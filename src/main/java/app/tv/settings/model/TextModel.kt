/*
 * Holds one nullable text string for a settings item.
 */
package app.tv.settings.model

class TextModel constructor(val text: String?)
