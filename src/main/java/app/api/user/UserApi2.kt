/*
 * Declares suspending Retrofit endpoints for the user's common configuration and member
 * entitlements; each returns the raw Response, so callers can check HTTP status before unwrapping
 * KeepResponse.
 */
package app.api.user

import com.gartetro.keep.data.model.account.MemberEntity
import com.gartetro.keep.data.model.base.KeepResponse
import com.gartetro.keep.data.model.person.UserConfigData
import retrofit2.Response
import retrofit2.http.GET

interface UserApi2 {
    /**
     * 用户配置信息获取【用户资料】
     */
    @GET("hyrule/v1/user/common/config")
    suspend fun fetchUserConfig(): Response<KeepResponse<UserConfigData>>

    /**
     * 获取会员权益
     */
    @GET("/kprime/v1/auth")
    suspend fun fetchMemberAuth(): Response<KeepResponse<MemberEntity>>
}
