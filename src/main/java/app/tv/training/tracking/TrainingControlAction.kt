/*
 * Lists the three training controls that TrainingTrackLogger maps to event names.
 */
package app.tv.training.tracking

enum class TrainingControlAction {
    PAUSE, REST, TERMINATE
}
