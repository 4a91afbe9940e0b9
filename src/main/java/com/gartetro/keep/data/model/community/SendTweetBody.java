package com.gartetro.keep.data.model.community;

/**
 * The body of a new entry.
 */
public class SendTweetBody {
}
