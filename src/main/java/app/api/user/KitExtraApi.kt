package app.api.user

import com.gartetro.keep.data.model.keloton.KtPuncheurLogModel
import com.gartetro.keep.data.model.keloton.KtPuncheurLogModelResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The kit host's extra calls: saving a spin bike training's log (its body written by
 * PuncheurLogSerializer).
 */
interface KitExtraApi {
    @POST("hyrule/v1/puncheur/log")
    fun savePuncheurLog(@Body log: KtPuncheurLogModel): Call<KtPuncheurLogModelResponse>
}
