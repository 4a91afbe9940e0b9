/*
 * Immutable wrapper around a single integer index value.
 */
package app.training.model

class IndexModel(val index: Int)
