/*
 * Empty type with no state, so any instance is interchangeable and only its type matters.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class PlayResumeSoundEvent {
}
