/*
 * Event with no fields, so its type alone is the signal to listeners.
 */
package com.gartetro.keep.data.event.outdoor;

public class PublishDynamicEvent {
}
