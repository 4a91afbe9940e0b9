package com.gartetro.keep.data.model.home;

import java.io.Serializable;

import lombok.Data;

@Data
public class DailyExerciseDataVideo implements Serializable {
    private String name;
    private String url;
    private String hash;
    private String defaultHash;
    private String thumbnail;
    private int count;
    private float videotime;
    private double size;
    private String mode;
    /**
     * The trainer's gender on this video ("m" or "f"), its checksum and its byte size as the older
     * API names them.
     */
    private String gender;
    private String crc32;
    private long videosize;

    public DailyExerciseDataVideo(String name, String url, String hash, String defaultHash, String thumbnail, int count, float videotime, double size, String mode) {
        this.name = name;
        this.url = url;
        this.hash = hash;
        this.defaultHash = defaultHash;
        this.thumbnail = thumbnail;
        this.count = count;
        this.videotime = videotime;
        this.size = size;
        this.mode = mode;
    }

    /**
     * A "normal" video is 16:9; the others are square.
     */
    public boolean isShouldModeByNormal() {
        return "normal".equals(mode);
    }
}
