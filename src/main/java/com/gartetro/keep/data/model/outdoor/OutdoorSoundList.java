/*
 * Keeps an ordered, mutable list of sound names under a numeric level; Lombok's @Data generates
 * the accessors, equals and hashCode.
 */
package com.gartetro.keep.data.model.outdoor;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class OutdoorSoundList {
    private int level;
    private List<String> soundList;

    public OutdoorSoundList(int level) {
        this.level = level;
        // Starts with an empty list, so both add methods can append without a null check.
        this.soundList = new ArrayList<>();
    }

    public void addSound(String s) {
        soundList.add(s);
    }

    public void addSoundList(List<String> timeSoundListBySecond) {
        soundList.addAll(timeSoundListBySecond);
    }
}
