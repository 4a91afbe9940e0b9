/*
 * Serializable record of one watched video, holding its id, name, type and seconds watched; all
 * four values are set only through the constructor.
 */
package com.gartetro.keep.data.model.logdata;

import java.io.Serializable;

public class VideoLogData implements Serializable {
    private String videoId;
    private String name;
    private String type;
    private int actualSec;// time of video user watched

    public VideoLogData(String videoId, String name, String type, int actualSec) {
        this.videoId = videoId;
        this.name = name;
        this.type = type;
        this.actualSec = actualSec;
    }
}
