package com.gartetro.androidtv.uilib.scrollable;

public enum ScrollState {
    STOP,
    UP, // Enable scrolling up, "UP" means scroll view can scroll up
    DOWN
}
