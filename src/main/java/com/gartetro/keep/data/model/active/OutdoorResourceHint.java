/*
 * Response body whose data holds four lists of resource hints: playlists, mapboxes, audio packets
 * and resident skins. Each hint pairs an id with a publish time.
 */
package com.gartetro.keep.data.model.active;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class OutdoorResourceHint extends CommonResponse {

    private HintMap data;

    public static class HintMap {
        private List<ResourceHint> playlists;
        private List<ResourceHint> mapboxes;
        private List<ResourceHint> audioPackets;
        private List<ResourceHint> residentSkins;
    }

    public static class ResourceHint {
        private String id;
        private long publishTime;
    }
}
