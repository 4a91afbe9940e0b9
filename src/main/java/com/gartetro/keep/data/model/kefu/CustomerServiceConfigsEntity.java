/*
 * Customer service config response holding a map of schema strings by key and, per key, a list of
 * bubbles with title, button type and link. TYPE_JUMP_LINK names one buttonType value.
 */
package com.gartetro.keep.data.model.kefu;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.HashMap;
import java.util.List;

public class CustomerServiceConfigsEntity extends CommonResponse {

    private ConfigData data;

    public static class ConfigData {

        private HashMap<String, String> schemas;
        private HashMap<String, List<BubbleData>> bubbleConfigs;


    }

    public static class BubbleData {

        public static final String TYPE_JUMP_LINK = "jumpLink";

        private String title;

        private String buttonType;
        private String link;

    }

}
