/*
 * Holds one recommended user as a Serializable record: the user with location fields, a reason,
 * labels, a user class, activity statistics, a source, recent entries and a distance. The three
 * nested classes give the shapes that the user, userProfile and entries fields point to.
 */
package com.gartetro.keep.data.model.community.addfriend

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.settings.UserEntity
import java.io.Serializable

class RecommendUserContent : Serializable {

    private var user: RecommendUserEntity? = null
    private var reason: String? = null
    private var labels: List<String>? = null
    private var userClass: String? = null
    private var userProfile: UserProfileEntity? = null
    private var source: String? = null
    private var entries: List<EntriesEntity>? = null

    private var distance: Double = 0.0

    /**
     * Adds a nation code, a registration time and location fields on top of UserEntity.
     */
    class RecommendUserEntity : UserEntity() {

        private var nationCode: String? = null
        private var regTime: String? = null
        private var country: String? = null
        private var province: String? = null
        private var city: String? = null
        private var district: String? = null
        private var cityCode: String? = null
    }

    /**
     * Per-activity levels and upgrade progress counts, plus duration, distance, fans and entry
     * totals.
     */
    class UserProfileEntity {

        private var trainingLevel: String? = null
        private var trainingProcessToUpgrade: Int = 0
        private var runningLevel: String? = null
        private var runningProcessToUpgrade: Int = 0
        private var recentDuration: Int = 0
        private var cyclingLevel: String? = null
        private var cyclingProcessToUpgrade: Int = 0
        private var workoutLevel: String? = null
        private var workoutProcessToUpgrade: Int = 0
        private var lastWorkoutDifficulty: String? = null
        private var lastWorkoutName: String? = null
        private var totalDuration: Int = 0
        private var totalWorkoutDuration: Int = 0
        private var runningDistance: Int = 0
        private var cyclingDistance: Int = 0

        private var fans: Int = 0
        private var entryCount: Int = 0
    }

    class EntriesEntity {

        /**
         * Gson fills this id from either the "_id" key or the "id" key.
         */
        @SerializedName(value = "_id", alternate = ["id"])
        private var id: String? = null
        private var type: String? = null
        private var photo: String? = null
        private var video: String? = null
    }
}
