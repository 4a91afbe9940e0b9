/*
 * Three policies that decide whether a schema URI opens through the main page.
 */
package com.gartetro.androidtv.utils.schema;

public enum MainPageJumpType {
    ALWAYS,
    ALWAYS_NOT,
    ONLY_WHEN_APP_NOT_FRONT
}
