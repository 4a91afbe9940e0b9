/*
 * Describes one user's track on a route: its time span, encoded geo points, distance, duration,
 * steps, pace and speed. All numbers are stored as Double.
 */
package com.gartetro.keep.data.persistence.model

class UserTrackInfo {
    private var user: User? = null
    private var startTime: Double = 0.0
    private var endTime: Double = 0.0
    private var geoPoints: String? = null
    private var distance: Double = 0.0
    private var duration: Double = 0.0
    private var steps: Double = 0.0
    private var pace: Double = 0.0
    private var speed: Double = 0.0

    /**
     * A nested profile with id, name, avatar and gender, all nullable.
     */
    class User {
        private var userId: String? = null
        private var userName: String? = null
        private var avatar: String? = null
        private var gender: String? = null
    }

}
