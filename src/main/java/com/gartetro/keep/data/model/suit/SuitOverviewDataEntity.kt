/*
 * Holds a suit overview as nested values: meta, then days, each listing its workouts. All
 * constructor parameters have defaults, so every class can be built with no arguments, and unset
 * fields stay empty, false or zero.
 */
package com.gartetro.keep.data.model.suit

class SuitOverviewDataEntity(
    private val subTitle: String = "",
    private var startDate: String = "",
    private val custom: Boolean = false,
    private val suitMeta: SuitMetaEntity = SuitMetaEntity(),
    private val suitDays: List<SuitDay> = listOf()
) {
    /**
     * Data-class equality compares duration and the workouts list, but WorkoutEntity uses identity
     * equality, so two days are equal only when they hold the same workout instances.
     */
    data class SuitDay(
        private val duration: Int = 0,
        private val workouts: List<WorkoutEntity> = listOf()
    )

    class WorkoutEntity(
        private val id: String = "",
        private val name: String = "",
        private val workoutType: String = "",
        private val planId: String = "",
        private val duration: Int = 0
    )

    class SuitMetaEntity(
        private val id: String = "",
        private val name: String = "",
        private val cover: String = "",
        private val summary: String = "",
        private val totalDaysCount: Int= 0,
        private val trainingDaysCount: Int = 0,
        private val averageDuration: Int = 0,
        private val equipments: List<EquipmentEntity> = listOf()
    )
}
