package com.gartetro.keep.data.http.service;

import androidx.annotation.Nullable;

import com.gartetro.keep.data.model.search.SearchAllResult;
import com.gartetro.keep.data.model.search.SearchResultList;
import com.gartetro.keep.data.model.search.SearchTabList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchService {

    /**
     * numberPerSection is sent as the limit query parameter.
     */
    @GET("search/v3/global")
    Call<SearchAllResult> searchAll(@Query("keyword") String keyword, @Query("trainer_gender") String gender, @Query("limit") int numberPerSection);

    @GET("search/v3/config/tabs")
    Call<SearchTabList> getSearchTabs();

    /**
     * Search in specific section
     *
     * @param type      Section name
     * @param key       Search key words
     * @param scrollId  Scroll id, for pagination, when no next scroll id, this will be null
     * @param pageSize  The limit of number for each request
     * @return A data type of {@link SearchResultList}
     */
    @GET("search/v3/{type}")
    Call<SearchResultList> search(@Path("type") String type, @Query("keyword") String key, @Query("scrollId") String scrollId, @Query("pageSize") int pageSize, @Query("trainer_gender") String gender);

    /**
     * Search exercise
     *
     * @param keyword      Search key words
     * @param gender       A param for searching
     * @param trainPosition   Train part id
     * @param scrollId     Scroll id, for pagination, when no next scroll id, this will be null
     * @return A data type of {@link SearchResultList}
     */
    @GET("search/v3/exercise")
    Call<SearchResultList> searchExercise(@Query("keyword") @Nullable String keyword, @Query("trainer_gender") String gender,@Query("trainingPoints") @Nullable String trainPosition, @Query("scrollId") @Nullable String scrollId);
}
