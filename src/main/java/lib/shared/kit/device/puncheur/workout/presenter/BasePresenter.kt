package lib.shared.kit.device.puncheur.workout.presenter

import platform.core.business.device.puncheur.training.data.PuncheurData

/** A presenter of the bike workout screen, over its view. */
abstract class BasePresenter<V>(val view: V) {
    open fun load(source: String?) {}
    open fun reset() {}
    open fun update(data: PuncheurData) {}
    open fun getRankDataList(): List<Pair<String, Int>> = emptyList()
}
