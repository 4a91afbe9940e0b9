/*
 * Declares one search call whose keyword, limit and scrollId are all required query values, with
 * limit sent as decimal text.
 */
package app.api.user

import com.gartetro.keep.data.model.search.SearchResultResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("search/v6/all/tv")
    fun searchAll(
            @Query("keyword") keyword: String,
            @Query("limit") limit: Int,
            @Query("scrollId") scrollId: String
    ): Call<SearchResultResponse>
}
