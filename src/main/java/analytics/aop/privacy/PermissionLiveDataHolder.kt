package analytics.aop.privacy

import d.n.t_2

object PermissionLiveDataHolder {
    /**
     * One instance per process, separate from the one in PermissionState.
     */
    private val liveData = t_2<Boolean>()

    fun getLiveData(): t_2<Boolean> = liveData
}
