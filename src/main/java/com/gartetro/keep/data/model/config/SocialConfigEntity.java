/*
 * Holds social configuration in two SocialConfig objects, data and overrideData. Both are created
 * empty, so they start non-null.
 */
package com.gartetro.keep.data.model.config;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public class SocialConfigEntity extends CommonResponse {

    private SocialConfig data = new SocialConfig();
    private SocialConfig overrideData = new SocialConfig();


    public static class SocialConfig {
        /**
         * feedback starts as an empty LinkedHashMap, which keeps its keys in insertion order.
         * abTest has no initializer and stays null until set.
         */
        private Map<String, String> feedback = new LinkedHashMap<>();
        //青少年模式
        @SerializedName("children")
        private boolean teenagerMode = false;
        @SerializedName("abtest")
        private Map<String, String> abTest;
        private String _id;
        private String userId;


    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and serializes every field, inherited ones included. Null
        // fields such as an unset abTest are left out.
        return new Gson().toJson(this);
    }
}
