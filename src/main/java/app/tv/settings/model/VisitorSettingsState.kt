package app.tv.settings.model

/**
 * Null leaves visibility unchanged; true shows the visitor view.
 */
class VisitorSettingsState(val loggedOut: Boolean?)
