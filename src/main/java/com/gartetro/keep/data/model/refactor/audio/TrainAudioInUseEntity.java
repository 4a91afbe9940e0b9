package com.gartetro.keep.data.model.refactor.audio;

/**
 * The training voice in use.
 */
public class TrainAudioInUseEntity {
    /**
     * The voice every user has until they pick another.
     */
    public static final String DEFAULT_AUDIO_ID = "5a61634fff51b376d708daf7";

    private String id;

    public static TrainAudioInUseEntity createDefault() {
        TrainAudioInUseEntity entity = new TrainAudioInUseEntity();
        entity.id = DEFAULT_AUDIO_ID;
        return entity;
    }

    public String getId() {
        return id;
    }
}
