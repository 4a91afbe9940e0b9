package com.gartetro.keep.data.model.refactor.audio;

/**
 * The folders, under a user's audio folder, of the two kinds of training voice files.
 */
public final class AudioConstants {
    public static final String BASIC_AUDIO_PATH = "basic";
    public static final String DYNAMIC_AUDIO_PATH = "dynamic";

    private AudioConstants() {
    }
}
