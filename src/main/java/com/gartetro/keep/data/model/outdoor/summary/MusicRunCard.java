/*
 * Music run card model with integer segments, boolean match flags, a playlist title, in-tune time
 * and rate, and a pace benchmark.
 */
package com.gartetro.keep.data.model.outdoor.summary;

import java.util.List;

public class MusicRunCard {
    private List<Integer> segments;
    private List<Boolean> matchList;
    private String playlistTitle;
    private double inTuneTime;
    private double inTuneRate;
    private double paceBenchmark;

}
