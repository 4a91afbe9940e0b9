/*
 * Records when an audio resource of a given kind, outdoor or training, was last modified.
 */
package com.gartetro.keep.data.model.common;

import lombok.Data;

@Data
public class LastModifyResourceInfo {

    private long lastModifyTime;
    private ResourceType resourceType;

    public enum ResourceType {
        OUTDOOR_AUDIO,
        TRAIN_AUDIO;

        ResourceType() {
        }
    }
}
