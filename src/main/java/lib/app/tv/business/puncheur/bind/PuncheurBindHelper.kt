package lib.app.tv.business.puncheur.bind

import app.api.ServiceHub
import com.gartetro.keep.data.http.KeepCallback
import com.gartetro.keep.data.model.walkman.KitAllBoundStatusData
import com.gartetro.keep.data.model.walkman.KitAllBoundStatusResponse
import platform.core.business.device.puncheur.PuncheurTrainingManager

/**
 * Whether the account has a spin bike bound, from its bound devices: the bike's entry (kit type
 * "puncheur"), or one that is not bound when there is none or the request fails. A bound bike's
 * address becomes the one the app connects to.
 */
object PuncheurBindHelper {
    const val KIT_TYPE = "puncheur"

    fun queryBindStatus(callback: (KitAllBoundStatusData.BoundDevice?) -> Unit) {
        ServiceHub.kitService.getBatchBindStatusNoUser().enqueue(object : KeepCallback<KitAllBoundStatusResponse>(false) {
            override fun success(result: KitAllBoundStatusResponse?) {
                val bike = result?.data?.list?.firstOrNull { it.kitType == KIT_TYPE && it.bound == true }
                PuncheurTrainingManager.getInstance().boundMac = bike?.mac
                callback(bike ?: KitAllBoundStatusData.BoundDevice().apply { bound = false })
            }

            override fun failure(code: Int) = callback(KitAllBoundStatusData.BoundDevice().apply { bound = false })
        })
    }
}
