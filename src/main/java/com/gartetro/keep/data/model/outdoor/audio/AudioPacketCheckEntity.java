/*
 * A serializable pair of an audio packet id and an audio count; the fields have no accessors.
 */
package com.gartetro.keep.data.model.outdoor.audio;

import java.io.Serializable;

/**
 * 户外音频包entity
 */
public class AudioPacketCheckEntity implements Serializable {

    private String audioPacketId;
    private int audioCount;
}
