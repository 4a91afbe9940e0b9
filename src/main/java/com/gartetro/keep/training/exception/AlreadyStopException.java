/*
 * Checked exception with no state; throwers must declare or catch it.
 */
package com.gartetro.keep.training.exception;

public class AlreadyStopException extends Exception {}
