/*
 * Section typed "puncheurWorkout", equal to IxbeVexDetailSectionType.PUNCHEUR_WORKOUT, carrying
 * workout payloads.
 */
package com.gartetro.keep.data.model.keeplive

class IxbeVexDetailPuncheurWorkoutSectionEntity :
    IxbeVexDetailSectionEntity<IxbeVexDetailWorkoutEntity>("puncheurWorkout")
