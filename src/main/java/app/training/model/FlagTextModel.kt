/*
 * Holds an optional flag and optional text, both null by default.
 */
package app.training.model

class FlagTextModel(val flag: Boolean? = null, val text: String? = null)
