/*
 * Holds one String sound path, given to the constructor and returned unchanged by its getter.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class PhaseCommentarySound {
    private String soundPath;

    public String getSoundPath() {
        return soundPath;
    }

    public PhaseCommentarySound(String soundPath) {
        this.soundPath = soundPath;
    }
}
