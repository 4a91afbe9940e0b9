/*
 * Carries optional segment fractions and an optional integer range pair.
 */
package app.tv.training.model

class ProgressModel(
    val progress: List<Float>? = null,
    val range: Pair<Int, Int>? = null
)
