package app.api.user

import com.gartetro.keep.data.model.search.SearchResultResponse
import s.Call
import s.x.GET
import s.x.Query

interface SearchApi {

    /**
     * All three query values are required; none may be null.
     */
    @GET("search/v6/all/tv")
    fun searchAll(
            @Query("keyword") keyword: String,
            @Query("limit") limit: Int,
            @Query("scrollId") scrollId: String
    ): Call<SearchResultResponse>
}
