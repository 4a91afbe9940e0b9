/*
 * Keeps a process-wide list of image host strings as an enum singleton. The list is built lazily
 * from a JSON array saved in shared preferences, with four built-in hosts used when nothing usable
 * is stored. updateServerList requests "/qiniuhost" asynchronously and, when the reply yields at
 * least one non-blank host, swaps the in-memory list and saves it. A later process start then
 * reads the saved list through getServerList.
 */
package com.gartetro.androidtv.utils.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartetro.androidtv.http.VolleyHttpClient;
import com.gartetro.androidtv.utils.file.SpWrapper;
import com.gartetro.keep.data.model.home.ServerListEntity;

import java.util.ArrayList;
import java.util.List;

public enum QiniuImageServerListHelper {
    INSTANCE(),;

    /**
     * Preference key used both to read the saved JSON in getServerList and to write it in
     * updateServerList.
     */
    private static final String SP_KEY = "qiniuServerList";

    /**
     * Null until the first getServerList call, then replaced wholesale whenever updateServerList
     * receives usable hosts.
     */
    List<String> serverList;

    /**
     * Later calls return the cached list object until updateServerList replaces it, so callers see
     * the new hosts only on their next call.
     */
    public List<String> getServerList() {
        if (serverList == null) {
            synchronized (getClass()) {
                List<String> tmpServerList = null;
                try {
                    // A missing value, malformed JSON or any other exception during parsing leaves
                    // tmpServerList null, which leads to the fallback below.
                    tmpServerList =
                            new Gson().fromJson(
                                    SpWrapper.COMMON.getValueFromKey(SP_KEY),
                                    new TypeToken<List<String>>() {
                                    }.getType());
                } catch (Exception e) {
                }
                // Both a null result and an empty stored array ("[]") fall back to the four
                // default hosts, so callers never receive an empty list from this method.
                if (tmpServerList == null || tmpServerList.size() == 0) {
                    tmpServerList = new ArrayList<>();
                    tmpServerList.add("http://img-a.example");
                    tmpServerList.add("http://img-b.example");
                    tmpServerList.add("http://img-c.example");
                    tmpServerList.add("https://img-d.example");
                }
                serverList = tmpServerList;
            }
        }
        return serverList;
    }

    public void updateServerList() {
        // The error callback is empty, so a failed request keeps the current list and the saved
        // value unchanged.
        VolleyHttpClient.getInstance().get("/qiniuhost", ServerListEntity.class,
                response -> {
                    ServerListEntity serverListEntity = (ServerListEntity) response;
                    if (serverListEntity != null) {
                        List<ServerListEntity.DataEntity> dataEntityList = serverListEntity.getData();
                        if (dataEntityList != null) {
                            List<String> tmpServerList = new ArrayList<>();
                            for (ServerListEntity.DataEntity dataEntity : dataEntityList) {
                                // Blank or null hosts are dropped; for example, a reply with hosts
                                // "", "h1" and null yields just ["h1"].
                                if (!TextUtils.isEmpty(dataEntity.getHost())) {
                                    tmpServerList.add(dataEntity.getHost());
                                }
                            }
                            // A reply with no usable hosts leaves both memory and storage as they
                            // were, so a bad response cannot erase a working list.
                            if (tmpServerList.size() != 0) {
                                this.serverList = tmpServerList;
                                // Saved as a JSON array so the next first call to getServerList
                                // can parse it with the same List<String> type.
                                SpWrapper.COMMON.commonSave(SP_KEY, new Gson().toJson(tmpServerList));
                            }
                        }
                    }
                },
                error -> {
                });
    }
}
