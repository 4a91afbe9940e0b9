/*
 * Fixed set of nine post-entry kinds for the social domain.
 */
package com.gartetro.keep.domain.social;

public enum EntryPostType {
    DIRECT, TRAINING, YOGA, OUTDOOR, KELOTON, GYM, STORE, SHARE, CHECK
}
