/*
 * Three comment categories; NULL is an ordinary enum constant, not a null reference.
 */
package com.gartetro.keep.data.model.social;

public enum CommentType {
    HOTCOMMENT,
    ALLCOMMENT,
    NULL
}
