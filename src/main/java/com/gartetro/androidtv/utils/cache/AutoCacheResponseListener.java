/*
 * Volley listener base that keeps a file name, so raw response text passed to onRawResponse is
 * cached under that name through CacheHelper.
 */
package com.gartetro.androidtv.utils.cache;

import com.android.volley.Response;

public abstract class AutoCacheResponseListener<T> implements Response.Listener<T>{
    private String fileName;
    public AutoCacheResponseListener(String fileName) {
        this.fileName = fileName;
    }
    public void onRawResponse(String data){
        CacheHelper.saveToLocal(data, fileName);
    }
}
