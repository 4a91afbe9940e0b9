/*
 * Carries no fields, so wherever it is posted or received, only its type identifies it.
 */
package com.gartetro.androidtv.activity.main;

public class RefreshScheduleDataEvent {
}
