/*
 * Marker event posted on the EventBus for code 100200.
 */
package app.event;

public class GuestForbiddenEvent {}
