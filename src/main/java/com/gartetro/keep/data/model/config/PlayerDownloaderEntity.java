/*
 * Maps player downloader settings: a numeric switch, a bucket count with a bucket list, and a
 * whitelist, each returned unchanged by a plain getter.
 */
package com.gartetro.keep.data.model.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerDownloaderEntity {
    /**
     * switch is a Java keyword, so its key is stored in switchValue.
     */
    @SerializedName("switch")
    private int switchValue;
    private int bucketCount;
    private List<String> bucketList;
    private List<String> whiteList;

    public int getBucketCount() {
        return bucketCount;
    }

    public List<String> getBucketList() {
        return bucketList;
    }

    public int getSwitchValue() {
        return switchValue;
    }

    public List<String> getWhiteList() {
        return whiteList;
    }
}
