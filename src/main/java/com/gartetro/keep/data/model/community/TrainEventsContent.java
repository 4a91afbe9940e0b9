package com.gartetro.keep.data.model.community;

/**
 * One training event of the feed.
 */
public class TrainEventsContent {
}
