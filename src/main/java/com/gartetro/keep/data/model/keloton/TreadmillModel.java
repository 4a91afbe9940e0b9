/*
 * Serializable identity of a device: its id, version and system version, all strings.
 */
package com.gartetro.keep.data.model.keloton;

import java.io.Serializable;

import lombok.Data;

@Data
public class TreadmillModel implements Serializable {
    private String id;
    private String version;
    private String systemVersion;
}
