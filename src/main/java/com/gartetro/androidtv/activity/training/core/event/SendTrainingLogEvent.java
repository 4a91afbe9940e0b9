/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.gartetro.androidtv.activity.training.core.event;

public class SendTrainingLogEvent {
}
