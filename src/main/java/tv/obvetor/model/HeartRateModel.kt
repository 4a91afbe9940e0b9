/*
 * Pairs one user's workout readings with a training style, NORMAL unless given, for the heart-rate
 * widget.
 */
package tv.obvetor.model

class HeartRateModel(
    val heartRateInfo: UserWorkoutModel,
    val trainingStyle: TrainingStyle = TrainingStyle.NORMAL
) {

    override fun toString(): String {
        return "TvHeartRateModel(heartRateList=$heartRateInfo, trainingStyle=$trainingStyle)"
    }
}
