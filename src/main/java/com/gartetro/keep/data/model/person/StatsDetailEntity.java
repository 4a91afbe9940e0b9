package com.gartetro.keep.data.model.person;

/**
 * Splits statistics by sport, with one StatsDetailContent each for running, cycling, hiking,
 * training and yoga.
 */
public class StatsDetailEntity {

    private StatsDetailContent runningStats;
    private StatsDetailContent cyclingStats;
    private StatsDetailContent hikingStats;
    private StatsDetailContent trainingStats;
    private StatsDetailContent yogaStats;
}
