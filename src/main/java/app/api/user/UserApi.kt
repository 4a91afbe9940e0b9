/*
 * Declares Retrofit calls for accounts: brief info, token refresh, logout, TV QR login, OAuth2 app
 * login and register, user info, register settings and the dashboard. Most methods return a Call.
 * logout and getUserInfo are suspend functions that return a Response, which callers check before
 * reading its KeepResponse body.
 */
package app.api.user

import com.google.gson.JsonObject
import com.gartetro.keep.data.model.account.LoginParams
import com.gartetro.keep.data.model.account.OpenUserInfo
import com.gartetro.keep.data.model.account.UserInfoEntity
import com.gartetro.keep.data.model.account.UserSettingParams
import com.gartetro.keep.data.model.androidtv.TvQRLoginResponse
import com.gartetro.keep.data.model.base.KeepResponse
import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.home.HomeUserDataEntity
import com.gartetro.keep.data.model.home.RefreshTokenEntity
import com.gartetro.keep.data.model.welcome.VendorLoginEntity
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    @GET("account/v2/userBriefInfo/{userId}")
    fun getUserBriefInfo(@Path("userId") userId: String): Call<OpenUserInfo>

    /**
     * The JsonObject is posted as the whole body, so the caller chooses every field.
     */
    @POST("account/v2/refreshAll")
    fun refreshAll(@Body entity: JsonObject): Call<RefreshTokenEntity>

    @POST("account/v2/logout")
    suspend fun logout(@Body loginParams: LoginParams): Response<KeepResponse<Any?>>

    /**
     * provider and accessToken default to null and are then left out of the query, so such a
     * request carries only deviceToken.
     */
    @GET("v1.1/qrcode/tvlogin")
    fun getQRCodeData(
        @Query("deviceToken") deviceToken: String,
        @Query("provider") provider: String? = null,
        @Query("accessToken") accessToken: String? = null
    ): Call<TvQRLoginResponse>

    /**
     * Looks up the login state for a deviceToken and answers in the same TvQRLoginResponse shape
     * as the code request.
     */
    @GET("v1.1/qrcode/tvlogin/status")
    fun getTvQRLoginStatus(@Query("deviceToken") deviceToken: String): Call<TvQRLoginResponse>

    @POST("account/v3/oauth2/app/login")
    fun loginOauth2App(@Body loginParams: LoginParams): Call<VendorLoginEntity>

    /**
     * The argument named userId is sent under the username query key.
     */
    @GET("account/v3/userinfo")
    suspend fun getUserInfo(@Query("username") userId: String): Response<KeepResponse<UserInfoEntity>>

    @POST("account/v3/oauth2/app/register")
    fun registerOauth2App(@Body loginParams: LoginParams): Call<VendorLoginEntity>

    @POST("account/v3/register/setting")
    fun registerSetting(@Body userSettingParams: UserSettingParams): Call<CommonResponse>

    @GET("account/v2/dashboard")
    fun getDashboard(
            @Header("x-user-id") userId: String,
            @Query("hasTriggerBindWhenRegister") hasTriggerBindWhenRegister: Boolean
    ): Call<HomeUserDataEntity>
}
