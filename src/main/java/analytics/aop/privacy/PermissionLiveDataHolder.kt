/*
 * Shares one MutableLiveData instance with every caller of getLiveData.
 */
package analytics.aop.privacy

import androidx.lifecycle.MutableLiveData

object PermissionLiveDataHolder {
    private val liveData = MutableLiveData<Boolean>()

    fun getLiveData(): MutableLiveData<Boolean> = liveData
}
