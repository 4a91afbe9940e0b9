/*
 * Wraps a single whole-number seconds value in an immutable holder.
 */
package app.tv.training.model

class CountdownModel(val seconds: Int)
