/*
 * Two agent kinds, NET and OUTDOOR, carrying no data.
 */
package com.gartetro.keep.data.model.settings;

public enum AgentType {
    NET,
    OUTDOOR,
}
