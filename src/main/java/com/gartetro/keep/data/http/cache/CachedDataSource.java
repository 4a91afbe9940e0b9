package com.gartetro.keep.data.http.cache;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.gartetro.keep.common.interf.FileNameMatch;
import com.gartetro.keep.data.http.KeepCallback;

import java.lang.reflect.Type;

import retrofit2.Call;

/**
 * <h1>A wrapper for Retrofit to support http cache</h1>
 * This class provides an interface for calling the API asynchronously.
 * The responses from server will be cached automatically.
 * And this interface will dispatch the result from cache first.
 * If the local cache is read before the response from server arrives, the interface will call the callback function twice.
 * First will be local cache. And when the incoming response from server succeed, it will call the callback again. Please use the isLocal parameter of Callback.success to distinguish between those responses.
 * If there's no cache exists, the interface will execute as default Retrofit
 */
public class CachedDataSource {

    public CacheFileHelper getCacheFileHelper() {
        return cacheFileHelper;
    }

    public String getCacheBasePath(){
        return cacheBasePath;
    }

    private CacheFileHelper cacheFileHelper;
    private String cacheBasePath;
    /**
     * To init cached data source.
     *
     * @param cacheDir. Path for cache files, ended by '/'
     */
    public CachedDataSource(String cacheDir) {
        cacheBasePath = cacheDir;
        // Each data source starts its own cache I/O thread.
        cacheFileHelper = new CacheFileHelper(cacheBasePath);
    }

    public void deleteCacheFilesByName(FileNameMatch match) {
        cacheFileHelper.deleteFile(match);
    }

    /**
     * Call the API as retrofit do with an existing cache.
     * This object will return response from cache and archive from server.
     * If the local cache is read before the server request completes, the callback will be called twice, and return local first, remote second.
     *
     * @param call          Retrofit call object
     * @param cacheFileName As the key, you can modify it after you change the structure of the class represent the response from server.
     * @param typeOfT       Response type token.
     * @param callback      Response success callback.
     */
    public <T> void enqueue(Call<T> call, final String cacheFileName, final Type typeOfT, @NonNull final Callback<T> callback) {

        // The cache read is posted before the network call starts, so a cached result usually
        // arrives first. It is dropped once the remote result has been delivered.
        cacheFileHelper.getFromLocal(cacheFileName, typeOfT, new CacheFileHelper.Callback<T>() {
            @Override
            public void onSuccess(T entity) {
                // Empty cache files parse to null and are ignored here.
                if (entity != null) {
                    if (!callback.isRemoteSucceed) {
                        callback.success(entity, true);
                    }
                }
            }

            @Override
            public void onFailed() {
            }
        });

        call.enqueue(new KeepCallback<T>() {
            @Override
            public void success(final T entity) {
                callback.success(entity, false);
                // Set only after the remote result is delivered. The flag lives on the callback,
                // so a callback reused for another enqueue skips that call's cached result.
                callback.isRemoteSucceed = true;
                //save to local
                Gson gson = new Gson();
                String content = gson.toJson(entity);

                // Only successful remote responses are written. They go under the same file name
                // that keys the read above, so the next enqueue can show them first.
                cacheFileHelper.saveToLocal(content, cacheFileName);

            }
        });
    }

    public static abstract class Callback<T> {
        public abstract void success(T t, boolean isLocal);

        private boolean isRemoteSucceed;
    }
}
