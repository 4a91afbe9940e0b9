/*
 * Progress snapshot whose four fields are all nullable, defaulting to null.
 */
package app.training.model

class ProgressModel(
  val total: Int? = null,
  val current: Int? = null,
  val started: Boolean? = null,
  val completed: Boolean? = null)
