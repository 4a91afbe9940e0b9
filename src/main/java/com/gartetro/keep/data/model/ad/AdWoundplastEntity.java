/*
 * Response model for a band-aid ad, whose data holds a time window, indexed shape and gif
 * resources, and a trace map.
 */
package com.gartetro.keep.data.model.ad;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;
import java.util.Map;

/**
 * 功能描述：代理功能：创可贴实体
 */

public class AdWoundplastEntity extends CommonResponse {

    private Woundplast data;

    /**
     * Woundplast and Resource are non-static inner classes, so each instance is tied to an
     * enclosing AdWoundplastEntity.
     */
    public class Woundplast {
        private String id;
        private long startTime;
        private long endTime;
        private List<Resource> resources;
        private Map<String, Object> adTrace;
    }

    public class Resource {
        private int index;
        private String shape;
        private int duration;
        private String gif;
        private Map<String, Object> adTrace;
    }

    @Expose(serialize = false, deserialize = false)
    private boolean reported;
}
