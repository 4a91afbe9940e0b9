package app.tv.settings.model

/**
 * Null leaves visibility unchanged; true hides the visitor view.
 */
class VisitorSettingsState(val loggedOut: Boolean?)
