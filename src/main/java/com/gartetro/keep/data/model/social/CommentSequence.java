/*
 * Two comment orderings, each storing a lowercase string in a private field that has no getter
 * here.
 */
package com.gartetro.keep.data.model.social;

public enum CommentSequence {
    HEAT("heat"),
    TIME("time");

    private String name;

    CommentSequence(String name) {
        this.name = name;
    }
}
