/*
 * Partial update for SettingsPresenter, where a null flag leaves visibility unchanged.
 */
package app.tv.training.model

class SettingsModel(
    val stepVisible: Boolean? = null
)
