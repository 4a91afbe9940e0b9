/*
 * Empty class with no fields or methods; only its type conveys meaning.
 */
package com.gartetro.androidtv.activity.main.event;

public class KeyDownEvent {
}
