/*
 * Holds an optional title and two optional visibility flags for actions.
 */
package app.tv.training.model

class ActionState(
    val title: String? = null,
    val firstVisible: Boolean? = null,
    val secondVisible: Boolean? = null
)
