/*
 * Declares Retrofit calls for basic config, upload tokens and protocol documents, each rooted at
 * the host because of its leading slash.
 */
package app.api.user

import com.gartetro.keep.data.model.base.KeepResponse
import com.gartetro.keep.data.model.common.QiNiuTokenEntity
import com.gartetro.keep.data.model.config.ConfigEntity
import com.gartetro.keep.data.model.fd.ProtocolContentEntity
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ProtocolApi {
    /**
     * refresh goes out as true or false in the query string.
     */
    @GET("/config/v2/basic")
    fun getConfig(@Query("refresh") refresh: Boolean): Call<ConfigEntity>

    @GET("/account/v2/upload/token")
    fun getUploadToken(@Query("from") from: String, @Query("type") type: String): Call<QiNiuTokenEntity>

    /**
     * The argument named page is sent under the query key param.
     */
    @GET("/babel/v1/protocol/document/list")
    suspend fun getProtocolDocuments(@Query("param") page: String): Response<KeepResponse<ProtocolContentEntity>>
}
