/*
 * Pairs a workout type with an audio packet's id and name.
 */
package com.gartetro.keep.data.model.outdoor.audio;

/**
 * 户外音频包entity
 */
public class AudioInUseEntity {

    private String workoutType;
    private String audioPacketId;
    private String audioName;
}
