package app.heartrate.provider

/**
 * ObvetorHeartRateProvider maps HIKE to SportType.WALK and WORKOUT to SportType.TRAIN.
 */
enum class WorkoutType {
    RUN,
    HIKE,
    CYCLE,
    WORKOUT
}
