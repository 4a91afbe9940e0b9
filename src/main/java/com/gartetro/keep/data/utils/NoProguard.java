package com.gartetro.keep.data.utils;

/**
 * Marks a class that is serialized by its field names, so that a shrinker keeps them.
 */
public interface NoProguard {
}
