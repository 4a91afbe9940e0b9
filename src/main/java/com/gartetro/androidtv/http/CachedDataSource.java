/*
 * Serves a Retrofit call with a cache-then-network pattern: it asks the file cache for the last
 * saved result and starts the network call at the same time. A cached result is delivered first
 * when it arrives before the network result, and each network success is written back to the cache
 * as JSON under the same file name.
 */
package com.gartetro.androidtv.http;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.gartetro.keep.data.http.KeepCallback;

import java.lang.reflect.Type;

import retrofit2.Call;

public class CachedDataSource {
    private CacheFileHelper cacheFileHelper;

    public CacheFileHelper getCacheFileHelper() {
        return cacheFileHelper;
    }

    /**
     *
     * @param cacheBasePath 要存贮到哪个目录
     */
    public CachedDataSource(String cacheBasePath) {
        this.cacheFileHelper = new CacheFileHelper(cacheBasePath);
    }

    public abstract static class Callback<T> {
        // 网络数据返回后置为true, 防止之后才读到的缓存数据再触发回调
        private boolean isRemoteSucceed;
        public abstract void success(T result, boolean isFromCache);
    }

    public <T> void enqueue(
            final Call<T> call,
            final String cacheFileName,
            final Type typeOfT,
            @NonNull final Callback<T> callback) {
        // The cache read and the network call run concurrently; the flag on the callback decides
        // whether a late cache result is dropped.
        cacheFileHelper.getFromLocal(
                cacheFileName,
                typeOfT,
                new CacheFileHelper.Callback<T>() {

                    @Override
                    public void onSuccess(T data) {
                        if (data != null && !callback.isRemoteSucceed) {
                            // 因为读文件再回调时使用了handler, 所以时间线是不确定的
                            // 在返回数据前的任何时候都可能返回缓存数据
                            callback.success(data, true);
                        }
                    }

                    @Override
                    public void onFailed() {
                        // do nothing
                    }
                }
        );
        call.enqueue(new KeepCallback<T>() {
            @Override
            public void success(T result) {
                callback.success(result, false);
                callback.isRemoteSucceed = true;
                // The serialized result replaces the cached file, so the next enqueue with this
                // cacheFileName can show it first.
                String json = new Gson().toJson(result);
                cacheFileHelper.saveToLocal(json, cacheFileName);
            }
        });
    }
}
